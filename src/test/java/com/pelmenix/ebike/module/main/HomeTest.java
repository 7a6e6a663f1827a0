package com.pelmenix.ebike.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.common.utils.store.AppStoreUtils;
import com.pelmenix.ebike.module.login.Accounts;
import com.pelmenix.ebike.module.login.mode.javabean.UserData;
import com.pelmenix.ebike.module.main.view.activity.HomeActivity;
import com.pelmenix.ebike.module.main.view.fragment.EBikeFragment;
import com.pelmenix.ebike.module.main.view.fragment.RidingFragment;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The signed-in start: splash, then the home screen with its four tabs, the bike's first. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void signOut() {
        UserData.Companion.exit();
    }

    /** Starts the app from its launcher for the signed-in user, who agreed to the protocols before. */
    static AppDriver startSignedIn() throws Exception {
        AppStoreUtils.INSTANCE.saveProtocolAgreed();
        return Accounts.start();
    }

    @Test
    public void aSignedInStartReachesHomeAndATabShowsItsPage() throws Exception {
        MainTestSupport.signIn("hugo");
        AppDriver driver = startSignedIn();
        HomeActivity home = (HomeActivity) driver.top();


        assertEquals(4, home.getBinding().bottomNavigationBar.getItemsCount());
        assertEquals(4, home.getAdapter().getCount());
        assertEquals(0, home.getBinding().viewPager.getCurrentItem());
        assertTrue(home.getAdapter().getFragment(0) instanceof EBikeFragment);

        // tapping the riding tab turns the pager to the riding page
        ((android.view.ViewGroup) home.getBinding().bottomNavigationBar).getChildAt(1).performClick();
        driver.run(Duration.ofSeconds(1));
        assertEquals(1, home.getBinding().bottomNavigationBar.getCurrentItem());
        assertEquals(1, home.getBinding().viewPager.getCurrentItem());
        Fragment riding = home.getAdapter().getFragment(1);
        assertTrue(riding instanceof RidingFragment);
        assertTrue(riding.isAdded() && riding.getView() != null);
    }
}
