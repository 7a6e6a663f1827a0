package com.pelmenix.ebike.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import com.google.gson.JsonObject;
import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.module.main.utils.RidingManage;
import com.pelmenix.ebike.stubs.cloud.CloudServer;
import com.pelmenix.ebike.stubs.cloud.CloudState;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The trip engine: a ride started, fed GPS fixes every second, paused and resumed, stopped and filed on the cloud. */
@RunWith(RobolectricTestRunner.class)
public class RidingTest {

    private static Location fix(double lat, double lon, float speed) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(5f);
        l.setSpeed(speed);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return l;
    }

    @Test
    public void aRideCountsItsTimeAndIsFiledWhenStopped() throws Exception {
        AppDriver driver = new AppDriver();
        String token = MainTestSupport.signIn("rita");
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        LocationManager manager = (LocationManager) driver.app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        RidingManage ride = RidingManage.Companion.getInstance();
        ride.setBleConnected(true);
        ride.start(false, true, false, null);
        assertTrue(ride.isStarted());
        // the server gives the ride its id
        MainTestSupport.await(() -> !ride.getRestoreData().getRidingId().isEmpty());
        String id = ride.getRestoreData().getRidingId();
        assertEquals(id, CloudServer.startForApp().state.userByToken(token).currentRide);

        // 20 seconds of riding north at 5 m/s, one fix a second
        for (int i = 1; i <= 20; i++) {
            shadowOf(manager).simulateLocation(fix(30.25 + i * 0.000045, 120.16, 5f));
            driver.run(Duration.ofSeconds(1));
        }
        assertEquals(20, ride.getTime());
        assertEquals("00:00:20", ride.getTimeText());

        // a pause stops the clock; starting again resumes the same ride
        ride.pause();
        assertTrue(ride.isPaused());
        driver.run(Duration.ofSeconds(5));
        assertEquals(20, ride.getTime());
        ride.start(false, true, false, null);
        assertTrue(ride.isStarted());
        driver.run(Duration.ofSeconds(5));
        assertEquals(25, ride.getTime());
        assertEquals(id, ride.getRestoreData().getRidingId());

        AtomicReference<Boolean> filed = new AtomicReference<>();
        ride.stop(false, ok -> { filed.set(ok); return kotlin.Unit.INSTANCE; });
        assertTrue(ride.isStopped());
        assertEquals(0, ride.getTime());
        MainTestSupport.await(() -> filed.get() != null);
        assertTrue(filed.get());
        CloudState.User user = CloudServer.startForApp().state.userByToken(token);
        assertEquals(1, user.routes.size());
        JsonObject route = user.routes.get(0);
        assertEquals(id, route.get("ridingId").getAsString());
        assertEquals(25, route.get("tripTime").getAsInt());
        assertFalse(user.currentRide != null);
    }
}
