/*
 * Sets the system location switch, the GPS provider and the granted permissions through
 * Robolectric shadows, then checks that GpsCheck reads them back. GpsCheck's calls take no
 * context, and setUp initialises AppUtils with the test application before each test.
 */
package com.pelmenix.ebike.common.utils.map.localtion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import com.welranor.utils.AppUtils;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The GPS switch and location permission checks the BLE scan and the map pages rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GpsCheckTest {
    private Application app;
    private LocationManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppUtils.INSTANCE.init(app, "test", true);
        // The tests change the shadow of this LocationManager, and GpsCheck sees the same
        // settings.
        manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    @Test
    public void gpsSwitchFollowsTheSystemSetting() {
        shadowOf(manager).setLocationEnabled(true);
        // Location stays on throughout. Only the GPS provider is switched, and turning it off
        // alone makes isOpen false.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        assertTrue(GpsCheck.INSTANCE.isOpen());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertFalse(GpsCheck.INSTANCE.isOpen());
    }

    @Test
    public void permissionNeedsFineOrCoarseLocation() {
        // Robolectric grants no permission by default, so the first check is false; coarse
        // location on its own is enough.
        assertFalse(GpsCheck.INSTANCE.hasPermission());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        assertTrue(GpsCheck.INSTANCE.hasPermission());
    }

    @Test
    public void blockRunsOnlyWithGpsOnAndAClosedGpsWithoutAScreenAnswersNo() {
        List<String> ran = new ArrayList<>();
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // With GPS on, isOpenCheck runs the block and answers true.
        assertTrue(GpsCheck.INSTANCE.isOpenCheck(() -> { ran.add("open"); return kotlin.Unit.INSTANCE; }));

        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // With GPS off, isOpenCheck answers false without running the block. check, with no screen
        // to ask from, calls back with false. The list proves that "closed" was never added, and
        // it proves the order of the two calls.
        assertFalse(GpsCheck.INSTANCE.isOpenCheck(() -> { ran.add("closed"); return kotlin.Unit.INSTANCE; }));
        GpsCheck.INSTANCE.check(open -> { ran.add("check " + open); return kotlin.Unit.INSTANCE; });
        assertEquals(List.of("open", "check false"), ran);
    }
}
