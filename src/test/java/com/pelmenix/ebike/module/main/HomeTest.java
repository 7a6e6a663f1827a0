package com.pelmenix.ebike.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.common.utils.store.AppStoreUtils;
import com.pelmenix.ebike.module.main.view.activity.HomeActivity;
import com.pelmenix.ebike.module.main.view.fragment.EBikeFragment;
import com.pelmenix.ebike.module.user.view.fragment.MeFragment;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The signed-in start: splash, then the home screen with its four tabs, the bike's first; a tab tapped shows its page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Starts the app from its launcher for the user signed in on this driver, who agreed to the protocols before. */
    static HomeActivity start(AppDriver driver) throws Exception {
        AppStoreUtils.INSTANCE.saveProtocolAgreed();
        driver.launch();
        return (HomeActivity) driver.run(Duration.ofSeconds(6));
    }

    private final AppDriver driver = new AppDriver();

    @After
    public void endScreens() {
        MainTestSupport.end(driver);
    }

    @Test
    public void aSignedInStartReachesHomeAndATabShowsItsPage() throws Exception {
        MainTestSupport.signIn("hugo");
        HomeActivity home = start(driver);

        assertEquals(4, home.getBinding().bottomNavigationBar.getItemsCount());
        assertEquals(4, home.getAdapter().getCount());
        assertTrue(home.getAdapter().getFragment(0) instanceof EBikeFragment);

        // tapping the "me" tab turns the pager to the user's page
        ((ViewGroup) home.getBinding().bottomNavigationBar).getChildAt(3).performClick();
        driver.run(Duration.ofSeconds(1));
        assertEquals(3, home.getBinding().bottomNavigationBar.getCurrentItem());
        assertEquals(3, home.getBinding().viewPager.getCurrentItem());
        Fragment me = home.getAdapter().getFragment(3);
        assertTrue(me instanceof MeFragment);
        assertTrue(me.isAdded() && me.getView() != null);
    }
}
