/*
 * Starts the app and lets it run, then switches the map helper and opens the mock-location screen.
 * The test taps the screen's toolbar actions, which action() finds by their labels. After "本次设置",
 * the mocked location, the map's camera target and LocationUtils' current position must all agree,
 * and the screen must be closing. A second copy of the screen then takes the mock away again with
 * "清除".
 */
package com.pelmenix.ebike.module.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.amap.api.maps.AMap;
import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.common.utils.map.MapUtils;
import com.pelmenix.ebike.common.utils.map.MyLatLng;
import com.pelmenix.ebike.common.utils.map.gao.AMapUtilsKtKt;
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils;
import com.pelmenix.ebike.common.utils.map.localtion.MockLocationUtils;
import com.pelmenix.ebike.module.other.view.MockLocationSelectActivity;
import com.welranor.supertoobar.SuperToolBar;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The test screen that makes the point under the map's centre the phone's (mocked) location. */
@RunWith(RobolectricTestRunner.class)
public class MockLocationSelectTest {
    @Test
    public void theMapCentreBecomesTheMockedLocationUntilCleared() throws Exception {
        AppDriver driver = new AppDriver();
        // The app's own start runs for 6 s before the screen is started over it.
        driver.launch();
        driver.run(Duration.ofSeconds(6));
        // the AMap helper: Google's map view never becomes ready without Play services
        MapUtils.INSTANCE.setMapType(2);
        MockLocationSelectActivity screen = (MockLocationSelectActivity) driver.start(
                new Intent(driver.app, MockLocationSelectActivity.class));
        driver.run(Duration.ofSeconds(1));

        action(screen, "本次设置").performClick();
        driver.run(Duration.ofSeconds(1));

        // The cast to AMap relies on the map type set before the screen was started.
        AMap map = (AMap) screen.getBinding().mapView.mapViewHelp.getMap();
        MyLatLng centre = AMapUtilsKtKt.fromAMapLatLng(map.getCameraPosition().target);
        Location mocked = MockLocationUtils.INSTANCE.getMockLocation();
        // The latitude and longitude are compared as doubles with a 1e-9 tolerance. The whole
        // MyLatLng is then checked with equals against LocationUtils.
        assertEquals(centre.getLatitude(), mocked.getLatitude(), 1e-9);
        assertEquals(centre.getLongitude(), mocked.getLongitude(), 1e-9);
        assertEquals(centre, LocationUtils.INSTANCE.getCurrentLatLng());
        assertTrue(screen.isFinishing());

        MockLocationSelectActivity again = (MockLocationSelectActivity) driver.start(
                new Intent(driver.app, MockLocationSelectActivity.class));
        action(again, "清除").performClick();
        assertNull(LocationUtils.INSTANCE.getMockLocation());
    }

    /**
     * Looks only at the direct children of the toolbar's action layout and returns the first
     * TextView whose text equals the label. contentEquals compares against any CharSequence, so a
     * styled text still matches. If no child matches, it throws AssertionError naming the label,
     * so a missing action fails the test.
     */
    private static View action(MockLocationSelectActivity screen, String text) {
        SuperToolBar bar = screen.getBinding().toolbar;
        ViewGroup actions = bar.getActionLayout();
        for (int i = 0; i < actions.getChildCount(); i++) {
            View v = actions.getChildAt(i);
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        }
        throw new AssertionError("no action " + text);
    }
}
