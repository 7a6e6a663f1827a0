/*
 * Opens the dealers screen for a signed-in user with a saved position, then checks the
 * FindDealarsViewModel's dealer list against the map markers and the pager cards. It then taps the
 * favourite star and checks that CloudServer recorded it. The list is awaited through the view
 * model's LiveData, and the window is measured and laid out by hand so the pager's cards exist to
 * be read. The names, order and count come from what the shared CloudServer serves for the saved
 * position.
 */
package com.pelmenix.ebike.module.main.map_nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.common.utils.jump.RouterJump;
import com.pelmenix.ebike.common.utils.map.MapUtils;
import com.pelmenix.ebike.common.utils.map.MyLatLng;
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils;
import com.pelmenix.ebike.module.login.Accounts;
import com.pelmenix.ebike.module.login.mode.javabean.UserData;
import com.pelmenix.ebike.module.main.databinding.MainItemViewPagerFindDealarsBinding;
import com.pelmenix.ebike.module.main.mode.javabean.FindDealersData;
import com.pelmenix.ebike.module.main.view.activity.FindDealarsActivity;
import com.pelmenix.ebike.module.main.viewmodel.FindDealarsViewModel;
import com.pelmenix.ebike.stubs.cloud.CloudServer;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dealers near the user: asked of the cloud once the map is up, shown as markers and as cards, nearest first; one kept as a favourite. */
@RunWith(RobolectricTestRunner.class)
public class FindDealarsTest {
    @Test
    public void dealersFromTheCloudAreOnTheMapAndInThePagerNearestFirst() throws Exception {
        AppDriver driver = Accounts.start();
        Accounts.signedIn(driver, "dealers" + (System.nanoTime() % 1_000_000));
        MapUtils.INSTANCE.setMapType(2);
        // the user stands near Alexanderplatz, Berlin
        LocationUtils.INSTANCE.saveLatLng(new MyLatLng(52.5205, 13.4040));

        RouterJump.INSTANCE.openFindDealers();
        FindDealarsActivity screen = (FindDealarsActivity) driver.run(Duration.ofMillis(500));
        FindDealarsViewModel model = screen.getViewModel();
        // The LiveData value stays null until the cloud's answer has been posted.
        Accounts.await(driver, () -> model.getDealersLiveData().getValue() != null);
        View root = screen.getWindow().getDecorView();
        // The decor view is measured exactly 480 by 800 and laid out, so the pager creates its
        // card views. Without this, findViewByPosition(0) would have no view to return.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);

        List<FindDealersData> dealers = model.getDealersLiveData().getValue();
        assertEquals(4, dealers.size());
        assertEquals("City Cycles", dealers.get(0).getDealersName());
        assertEquals("Spree Wheels", dealers.get(1).getDealersName());
        assertTrue(dealers.get(0).getDistance() < dealers.get(1).getDistance());
        // every dealer has its marker, and the pager shows the nearest one
        assertEquals(4, screen.getBinding().mapView.getMarkerKeys().size());
        assertTrue(screen.getBinding().mapView.containsKey(dealers.get(3).getDealersId()));
        assertEquals(4, screen.getPagerAdapter().getItemCount());
        assertEquals(0, screen.getBinding().viewPage.getViewPager().getCurrentItem());
        View card = screen.getBinding().viewPage.getRecyclerView().getLayoutManager().findViewByPosition(0);
        MainItemViewPagerFindDealarsBinding row = MainItemViewPagerFindDealarsBinding.bind(card);
        assertEquals("City Cycles", row.titleText.getText().toString());
        assertEquals("Alexanderplatz 1, Berlin", row.contentText.getText().toString());
        // The card's distance text is compared with the dealer's own distanceUi output rather than
        // a fixed string.
        assertEquals(dealers.get(0).distanceUi(), row.distanceText.getText().toString());

        // the star on the card keeps the dealer as a favourite on the cloud
        row.collectIcon.performClick();
        // The click updates this same FindDealersData object, setting favoriteFlag to 1 once the
        // cloud has taken the favourite.
        Accounts.await(driver, () -> dealers.get(0).getFavoriteFlag() == 1);
        String token = UserData.Companion.getUserData().getToken();
        assertTrue(CloudServer.shared().state.userByToken(token).favoriteDealers.contains(dealers.get(0).getDealersId()));
    }
}
