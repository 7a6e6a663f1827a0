/*
 * Starts location updates through LocationUtils.createLocManage and requestLocation, then feeds
 * fixes into the shadow LocationManager. It checks that fixes reach the callback and
 * LocationUtils' last-location state, and that they stop arriving after stopLocation. It also
 * checks that nothing starts without permission while a mock location still answers. LocationUtils
 * is a singleton, so setUp clears its stored location, saved point and mock before each test.
 */
package com.pelmenix.ebike.common.utils.map.localtion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import com.welranor.utils.AppUtils;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Continuous location from the system location manager: fixes reach the caller and LocationUtils keeps the last one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationUtilsTest {
    private Application app;
    private LocationManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppUtils.INSTANCE.init(app, "test", true);
        manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Location and the GPS provider are on for every test; only the permissions differ between
        // them.
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A fix left over from another test would make getLastLocation non-null before this test
        // sends any.
        LocationUtils.INSTANCE.setLocData(null);
        LocationUtils.INSTANCE.saveLatLng(null);
        LocationUtils.INSTANCE.setMockLocation(null);
    }

    /**
     * Builds a fix with accuracy, wall-clock time and an elapsed-realtime stamp all set, stamped
     * at the moment it is made.
     */
    private static Location fix(double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(5f);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return l;
    }

    /**
     * Drains the main looper 30 times with a 20 ms real sleep after each, about 600 ms in all, so
     * work posted back from other threads gets run. A last drain catches whatever the final sleep
     * let in.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void fixesReachTheCallerAndBecomeTheLastLocation() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        List<Location> got = new ArrayList<>();
        // The callback records only non-null locations. requestLocation returns the ILocManage
        // that the test keeps to query and stop.
        ILocManage loc = LocationUtils.INSTANCE.createLocManage(null, false, false, LocPriority.GPS, 1000L,
                l -> { if (l != null) got.add(l); return kotlin.Unit.INSTANCE; }).requestLocation();
        settle();
        assertTrue(loc.isRunning());

        // One simulated GPS fix must give exactly one callback and update both getCurrentLatLng
        // and getLastLocation.
        shadowOf(manager).simulateLocation(fix(30.25, 120.16));
        settle();
        assertEquals(1, got.size());
        assertEquals(30.25, LocationUtils.INSTANCE.getCurrentLatLng().getLatitude(), 1e-9);
        assertEquals(120.16, LocationUtils.INSTANCE.getLastLocation().getLongitude(), 1e-9);

        // isRunning is false right after stopLocation, with no idling, and the later fix leaves
        // the count at 1.
        loc.stopLocation();
        assertFalse(loc.isRunning());
        shadowOf(manager).simulateLocation(fix(31.0, 121.0));
        settle();
        assertEquals(1, got.size());
    }

    @Test
    public void withoutPermissionNothingStartsAndAMockLocationWins() throws Exception {
        // This test grants no permission, so the request starts nothing and no location is stored.
        LocationUtils.INSTANCE.createLocManage(null, true, false, LocPriority.GPS, null, null)
                .requestLocation();
        settle();
        assertNull(LocationUtils.INSTANCE.getLastLocation());

        // A mock location set directly answers getLastLocation and getCurrentLatLng with no
        // request running, and clearing it turns isMockEnabled off.
        LocationUtils.INSTANCE.setMockLocation(fix(22.5, 114.0));
        assertNotNull(LocationUtils.INSTANCE.getLastLocation());
        assertEquals(22.5, LocationUtils.INSTANCE.getCurrentLatLng().getLatitude(), 1e-9);
        assertTrue(LocationUtils.INSTANCE.isMockEnabled());
        LocationUtils.INSTANCE.setMockLocation(null);
        assertFalse(LocationUtils.INSTANCE.isMockEnabled());
    }
}
