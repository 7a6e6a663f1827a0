/*
 * Drives the home screen's riding tab under Robolectric through one AppDriver, whose run calls let
 * a given span of app time pass; the timer and chart checks depend on that. Each test signs a user
 * in, opens the tab at one page through openTab, then acts on that page's views and checks the
 * ride held by the RidingManage singleton or the page's view model. Tests that need a bike install
 * a StandInBike before the tab opens, connect it afterwards and disconnect it at the end.
 * endScreens ends the screens and signs the user out after each test.
 */
package com.pelmenix.ebike.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import android.location.LocationManager;
import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.ble.bluetooth.BleManager;
import com.pelmenix.ebike.ble.bluetooth.BleRepatConnect;
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType;
import com.pelmenix.ebike.module.device.WaitForKt;
import com.pelmenix.ebike.stubs.bike.StandInBike;
import com.pelmenix.ebike.common.utils.map.MapLocationType;
import com.pelmenix.ebike.common.utils.map.MapUtils;
import com.pelmenix.ebike.common.utils.map.MyLatLng;
import com.pelmenix.ebike.module.login.mode.javabean.UserData;
import com.pelmenix.ebike.module.main.databinding.MainItemRidingEditBinding;
import com.pelmenix.ebike.module.main.databinding.MainRidingStatusLayoutBinding;
import com.pelmenix.ebike.module.main.mode.javabean.StatisticsItemData;
import com.pelmenix.ebike.module.main.mode.javabean.TrendItemData;
import com.pelmenix.ebike.module.main.utils.RidingManage;
import com.pelmenix.ebike.module.main.view.activity.HomeActivity;
import com.pelmenix.ebike.module.main.view.activity.RidingSortEditActivity;
import com.pelmenix.ebike.module.main.view.fragment.RidingFragment;
import com.pelmenix.ebike.module.main.view.fragment.RidingNavigationFragment;
import com.pelmenix.ebike.module.main.view.fragment.RidingStatisticsFragment;
import com.pelmenix.ebike.module.main.view.fragment.RidingStatusFragment;
import com.pelmenix.ebike.module.main.view.fragment.RidingTrendFragment;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** The home screen's riding tab: its pages, the status page's ride buttons, the statistics and their edited order, the trend charts, the map. */
@RunWith(RobolectricTestRunner.class)
public class RidingScreensTest {
    /**
     * JUnit builds a fresh instance per test, so each test gets its own driver, and endScreens
     * ends whatever it started.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void endScreens() {
        MainTestSupport.end(driver);
        // UserData lives on a companion object and so outlives the test instance; clearing it
        // keeps one test's signed-in user from reaching the next.
        UserData.Companion.exit();
    }

    /** The signed-in app started, its riding tab tapped and turned to a page. */
    private RidingFragment openTab(String user, int page) throws Exception {
        // Sign-in and location permission come before HomeTest.start, so the home screen opens
        // signed in and with location allowed.
        MainTestSupport.signIn(user);
        RidingTest.allowLocation(driver);
        HomeActivity home = HomeTest.start(driver);
        ((ViewGroup) home.getBinding().bottomNavigationBar).getChildAt(1).performClick();
        // A second of app time lets the tab switch settle before its fragment is read.
        driver.run(Duration.ofSeconds(1));
        RidingFragment riding = (RidingFragment) home.getAdapter().getFragment(1);
        // The pages the tests use are 0 map, 1 status, 2 statistics and 3 trend.
        riding.getBinding().viewPage.setCurrentItem(page);
        driver.run(Duration.ofSeconds(1));
        return riding;
    }

    /**
     * Starts a ride directly on the shared singleton instead of through the status page's buttons,
     * so the map and trend pages see it as the current ride.
     */
    private static RidingManage startRide() {
        RidingManage ride = RidingManage.Companion.getInstance();
        ride.setBleConnected(true);
        ride.start(false, true, false, null);
        return ride;
    }

    /**
     * A RecyclerView creates its rows only during layout, so the list is measured 480 wide and at
     * most 1600 tall and then laid out before its children are read.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 1600);
    }

    @Test
    public void theTabOpensOnTheStatusPageWhoseButtonsStartPauseAndStopARide() throws Exception {
        RidingFragment riding = openTab("rider", 1);
        // navigation, status, statistics, trend; the status page first
        assertEquals(4, riding.getAdapter().getCount());
        assertEquals(1, riding.getBinding().viewPage.getCurrentItem());
        RidingStatusFragment status = (RidingStatusFragment) riding.getAdapter().getFragment(1);
        MainRidingStatusLayoutBinding panel = status.getBinding().actionStatus.getBinding();

        // The bike is marked connected before the start tap, and the test expects the ride to
        // start.
        RidingManage ride = RidingManage.Companion.getInstance();
        ride.setBleConnected(true);
        panel.startGroup.performClick();
        // Three seconds of app time move the timer to 00:00:03, one step per second.
        driver.run(Duration.ofSeconds(3));
        assertTrue(ride.isStarted());
        assertEquals("00:00:03", panel.timeTv.getText().toString());

        // A second tap on the same group pauses the ride, and the paused panel shows the stop
        // group.
        panel.startGroup.performClick();
        driver.run(Duration.ofSeconds(1));
        assertTrue(ride.isPaused());
        assertEquals(View.VISIBLE, panel.stopGroup.getVisibility());
        // the stop button held down; a ride under a minute is dropped once the user agrees
        long now = SystemClock.uptimeMillis();
        // Only a DOWN event is sent, with no UP, and three seconds then pass, so the view sees a
        // long press on stop. The ride lasted about four seconds.
        panel.stopGroup.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        driver.run(Duration.ofSeconds(3));
        // The latest dialog is the confirmation; its positive button drops the ride, and the timer
        // resets.
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        assertTrue(ride.isStopped());
        assertEquals("00:00:00", panel.timeTv.getText().toString());
    }

    @Test
    @Config(qualifiers = "w320dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theStatusRowFitsANarrowScreenWithThreeBatteries() throws Exception {
        // The w320dp qualifier and native graphics give this test a narrow screen with real
        // measuring, so the widths compared below come from actual layout.
        StandInBike bike = new StandInBike("60:6E:41:00:0D:01", "EBIKE-STANDIN");
        // three batteries (bytes 8 and 9: charge << 1 | present)
        bike.measure(BikeType.Display, 0xF104, new byte[] {0, 0, (byte) 0x80, 0x3E, 80, 60, 0, 0, 111, 101});
        // The bike is installed before the tab opens so the connect call below can find it.
        bike.install();
        RidingStatusFragment status = (RidingStatusFragment) openTab("narrow", 1).getAdapter().getFragment(1);
        BleRepatConnect.Companion.getInstance().connect(bike.getAddress(), "");
        View third = status.getBinding().batteryProgress3;
        // Waits until the third battery bar is shown with a nonzero width, so its edges can be
        // compared.
        WaitForKt.waitFor(30, 100, () -> third.isShown() && third.getWidth() > 0);
        View row = (View) third.getParent();
        // The bar's right edge must stay inside the row's end padding; otherwise three batteries
        // overflow the 320dp row.
        assertTrue(third.getRight() <= row.getWidth() - row.getPaddingEnd());
        // the dashboard below (188dp tall on this 470dp-high screen) shows the labels under its power bars whole
        View motor = status.getBinding().dashBordLayout.getBinding().motorFlagText;
        assertTrue(motor.getBottom() <= status.getBinding().dashBordLayout.getHeight());
        // BleManager is reached through a companion, so the connection would otherwise carry over
        // into the next test.
        BleManager.Companion.get().disconnect(bike.getAddress());
    }

    @Test
    public void theStatusPagesLightAreaTurnsTheBikesLightOff() throws Exception {
        StandInBike bike = new StandInBike("60:6E:41:00:0D:02", "EBIKE-STANDIN");
        bike.install();
        RidingStatusFragment status = (RidingStatusFragment) openTab("light", 1).getAdapter().getFragment(1);
        BleRepatConnect.Companion.getInstance().connect(bike.getAddress(), "");
        View light = status.getBinding().ligthIv;
        // the stand-in bike's light starts on
        WaitForKt.waitFor(30, 100, light::isSelected);
        status.getBinding().ligthClick.performClick();
        // Both sides are awaited: in the bike's 0xF103 value, the first byte has the 0x10 bit
        // clear, and the app's icon is no longer selected.
        WaitForKt.waitFor(30, 100, () -> (bike.valueOf(BikeType.Display, 0xF103)[0] & 0x10) == 0 && !light.isSelected());
        BleManager.Companion.get().disconnect(bike.getAddress());
    }

    @Test
    public void statisticsFollowTheOrderEditedForThem() throws Exception {
        RidingFragment riding = openTab("stats", 2);
        RidingStatisticsFragment statistics = (RidingStatisticsFragment) riding.getAdapter().getFragment(2);
        // Waits for the eight statistics. Index 1 holds the ride time, which reads zero before any
        // ride.
        MainTestSupport.await(() -> statistics.getAdapter().getItemCount() == 8);
        assertEquals("00:00:00", statistics.getAdapter().getDatas().get(1).getValue());

        // The list's footer opens the edit screen.
        statistics.getFooterView().performClick();
        RidingSortEditActivity edit = MainTestSupport.awaitScreen(driver, RidingSortEditActivity.class);
        RecyclerView rows = edit.getBinding().recyclerView;
        layout(rows);
        assertEquals(8, rows.getChildCount());
        // the ride's distance taken off the page: it goes below the ones in use
        MainItemRidingEditBinding.bind(rows.getChildAt(0)).actionAddOrSub.performClick();
        driver.run(Duration.ofSeconds(1));
        // Laying out again after the change puts the time at adapter position 0 and the trip at 1.
        layout(rows);
        // the time dragged below the trip
        RecyclerView.ViewHolder time = rows.findViewHolderForAdapterPosition(0);
        // onMove followed by onItemClear repeats what a drag and its release would call, swapping
        // positions 0 and 1.
        edit.getAdapter().onMove(time, rows.findViewHolderForAdapterPosition(1));
        edit.getAdapter().onItemClear(time);
        // Finishing the edit screen returns to the statistics page, which then shows the edited
        // order.
        edit.finish();
        driver.run(Duration.ofSeconds(1));

        // One statistic fewer: 8 becomes 7. Type 2, the trip, now leads, followed by type 1, the
        // time, and type 3 in its old place.
        MainTestSupport.await(() -> statistics.getAdapter().getItemCount() == 7);
        List<StatisticsItemData> shown = statistics.getAdapter().getDatas();
        assertEquals(7, shown.size());
        assertEquals(2, shown.get(0).getType());
        assertEquals(1, shown.get(1).getType());
        assertEquals(3, shown.get(2).getType());
    }

    @Test
    public void theTrendPageChartsTheRideEveryTwoSecondsAndClearsOnStop() throws Exception {
        RidingTrendFragment trend = (RidingTrendFragment) openTab("trend", 3).getAdapter().getFragment(3);
        // speed, cadence, power, heart rate, then the edit button (the page reads its kept order off the main thread)
        MainTestSupport.await(() -> trend.getBinding().contentLayout.getChildCount() == 5);
        assertEquals(5, trend.getBinding().contentLayout.getChildCount());

        RidingManage ride = startRide();
        // Six seconds of riding at one point every two seconds give the three speed points checked
        // below.
        driver.run(Duration.ofSeconds(6));
        List<TrendItemData> items = trend.getViewModel().getTrendItems().getValue();
        assertEquals(0, items.get(0).getType());
        assertEquals(3, items.get(0).getDatas().size());
        ride.stop(true, null);
        driver.run(Duration.ofSeconds(1));
        // The same item read before the stop now holds no points, so the stop empties the existing
        // items instead of leaving them to a later read.
        assertEquals(0, items.get(0).getDatas().size());
    }

    @Test
    public void theMapPageFollowsTheRideIn3dAndDrawsItsTrack() throws Exception {
        // The map type is set before the tab opens, so the map page is built with it.
        MapUtils.INSTANCE.setMapType(2);
        RidingNavigationFragment map = (RidingNavigationFragment) openTab("mapper", 0).getAdapter().getFragment(0);
        // allowLocation hands back the LocationManager whose fixes are simulated below.
        LocationManager gps = RidingTest.allowLocation(driver);

        RidingManage ride = startRide();
        driver.run(Duration.ofSeconds(1));
        for (int i = 0; i < 3; i++) {
            // Each fix lies 0.000045 degrees of latitude north of the last, roughly 5 m, one per
            // second. The first is at exactly 30.25.
            shadowOf(gps).simulateLocation(RidingTest.fix(30.25 + i * 0.000045, 120.16, 5f));
            driver.run(Duration.ofSeconds(1));
        }
        // Each fix during the ride adds one point, so three fixes give three points.
        MainTestSupport.await(() -> map.getViewModel().getTrackPoints().getValue().size() == 3);
        List<MyLatLng> track = map.getViewModel().getTrackPoints().getValue();
        assertEquals(3, track.size());
        assertEquals(30.25, track.get(0).getLatitude(), 1e-9);
        // While the ride runs, the map follows the rider in rotating 3D mode.
        assertEquals(MapLocationType.MOVE_MAP_ROTATE_3D, map.getBinding().mapView.mapViewHelp.getLocationType());

        ride.stop(true, null);
        driver.run(Duration.ofSeconds(1));
        assertTrue(map.getViewModel().getTrackPoints().getValue().isEmpty());
        // Stopping clears the track and returns the map to plain MOVE_MAP following.
        assertEquals(MapLocationType.MOVE_MAP, map.getBinding().mapView.mapViewHelp.getLocationType());
    }
}
