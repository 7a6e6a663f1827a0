/*
 * Drives the process-wide RidingManage through whole rides under Robolectric and checks each
 * result against the user's state on CloudServer. GPS fixes go in through the shadow
 * LocationManager, and time moves on through AppDriver.run. The helpers fix and allowLocation
 * build the fixes and grant location access. Each test then starts, pauses, resumes or restores a
 * ride and stops it with a callback whose Boolean is awaited. RidingManage and the signed-in user
 * outlive a test, so the @After sign-out and each test's own stop keep one test's ride and account
 * out of the next.
 */
package com.pelmenix.ebike.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.google.gson.JsonObject;
import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.ble.bluetooth.BleManager;
import com.pelmenix.ebike.ble.bluetooth.BleRepatConnect;
import com.pelmenix.ebike.libcore.constant.SpKey;
import com.pelmenix.ebike.module.main.mode.javabean.RidingRestoreData;
import com.pelmenix.ebike.module.main.utils.RidingManage;
import com.pelmenix.ebike.stubs.bike.StandInBike;
import com.pelmenix.ebike.stubs.cloud.CloudServer;
import com.pelmenix.ebike.stubs.cloud.CloudState;
import com.welranor.keeplive.KeepService;
import com.welranor.utils.other.store.StoreUtils;
import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The trip engine: a ride started, fed GPS fixes every second, paused and resumed, stopped and filed on the cloud;
 * a ride the app was closed in offered again when the bike connects.
 */
@RunWith(RobolectricTestRunner.class)
public class RidingTest {

    /** The signed-in user is kept in memory for the process: sign out for the tests after this one. */
    @org.junit.After
    public void signOut() {
        com.pelmenix.ebike.module.login.mode.javabean.UserData.Companion.exit();
    }

    /**
     * Builds a GPS fix accurate to 5 m with the given speed in m/s. Both its wall time and its
     * elapsed-realtime nanos come from the current clocks, so each fix carries the moment it was
     * simulated, even though the loop moves the clock on between fixes.
     */
    static Location fix(double lat, double lon, float speed) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(5f);
        l.setSpeed(speed);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return l;
    }

    /** The user let the app use the location, GPS on. */
    static LocationManager allowLocation(AppDriver driver) {
        // Fine, coarse and background location are all granted, so the app finds every location
        // permission it asks about already given.
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        LocationManager manager = (LocationManager) driver.app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return manager;
    }

    @Test
    public void aRideCountsItsTimeAndIsFiledWhenStopped() throws Exception {
        AppDriver driver = new AppDriver();
        String token = MainTestSupport.signIn("rita");
        LocationManager manager = allowLocation(driver);

        RidingManage ride = RidingManage.Companion.getInstance();
        ride.setBleConnected(true);
        ride.start(false, true, false, null);
        assertTrue(ride.isStarted());
        // the server gives the ride its id
        MainTestSupport.await(() -> !ride.getRestoreData().getRidingId().isEmpty());
        String id = ride.getRestoreData().getRidingId();
        // The id the app got back must be the one the cloud holds as the user's current ride, so
        // that later reports and the end call name the same ride on both sides.
        assertEquals(id, CloudServer.startForApp().state.userByToken(token).currentRide);
        // the ride keeps the app alive in the foreground with its notification, as the system runs the service asked for
        Intent keep = shadowOf(driver.app).getNextStartedService();
        assertEquals(KeepService.class.getName(), keep.getComponent().getClassName());
        // Robolectric does not run a started service by itself. The queued intent is taken, and
        // the service is built, created and given one start command, so that its foreground
        // notification can be read.
        KeepService service = Robolectric.buildService(KeepService.class, keep).create().startCommand(0, 1).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("E-Bike", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Riding in progress", shown.extras.getString(Notification.EXTRA_TEXT));

        // 20 seconds of riding north at 5 m/s, one fix a second
        CloudState.User rider = CloudServer.startForApp().state.userByToken(token);
        // Each step moves 0.000045 degrees of latitude north, about 5 m, which matches 5 m/s over
        // a one-second run. After 20 steps the latitude is 30.25 + 20 × 0.000045 = 30.2509.
        for (int i = 1; i <= 20; i++) {
            shadowOf(manager).simulateLocation(fix(30.25 + i * 0.000045, 120.16, 5f));
            driver.run(Duration.ofSeconds(1));
            // the clock runs faster than the cloud answers: the 10 s report reaches it before the 20 s one is sent, as on a ride
            if (i == 10) MainTestSupport.await(() -> rider.ridePoints.containsKey(id) && rider.ridePoints.get(id).size() == 2);
        }
        // Time counts whole seconds on the ride's clock: 20 runs of one second give 20, shown as
        // hours:minutes:seconds.
        assertEquals(20, ride.getTime());
        assertEquals("00:00:20", ride.getTimeText());
        // a sample kept every 5 s, sent every 10 s, with the place it was taken at
        MainTestSupport.await(() -> rider.ridePoints.containsKey(id) && rider.ridePoints.get(id).size() == 4);
        assertEquals(4, rider.ridePoints.get(id).size());
        // The 11th fix is at 30.250495, so a last sample past 30.2505 must come from a fix after
        // the first 11 seconds. This shows the sample carries the rider's later place.
        assertTrue(rider.ridePoints.get(id).get(3).getAsJsonObject().get("gpsLatitude").getAsDouble() > 30.2505);

        // a pause stops the clock; starting again resumes the same ride
        ride.pause();
        assertTrue(ride.isPaused());
        // Five paused seconds leave the time at 20. After resuming, five more bring it to 25, and
        // the ride keeps its id rather than getting a new one.
        driver.run(Duration.ofSeconds(5));
        assertEquals(20, ride.getTime());
        ride.start(false, true, false, null);
        assertTrue(ride.isStarted());
        driver.run(Duration.ofSeconds(5));
        assertEquals(25, ride.getTime());
        assertEquals(id, ride.getRestoreData().getRidingId());

        AtomicReference<Boolean> filed = new AtomicReference<>();
        // stop takes a Kotlin function, so the lambda returns Unit. The AtomicReference stays null
        // until the cloud answers, which is what the await below polls for.
        ride.stop(false, ok -> { filed.set(ok); return kotlin.Unit.INSTANCE; });
        assertTrue(ride.isStopped());
        // The clock is reset to 0 at once, before the filing has been answered.
        assertEquals(0, ride.getTime());
        MainTestSupport.await(() -> filed.get() != null);
        assertTrue(filed.get());
        CloudState.User user = CloudServer.startForApp().state.userByToken(token);
        assertEquals(1, user.routes.size());
        JsonObject route = user.routes.get(0);
        assertEquals(id, route.get("ridingId").getAsString());
        // The filed tripTime is 25: the 20 ridden seconds plus 5 after resuming, with the 5 paused
        // seconds left out.
        assertEquals(25, route.get("tripTime").getAsInt());
        // Ending the ride clears the user's current ride on the cloud.
        assertFalse(user.currentRide != null);
        // Stopping the ride also stops the KeepService that starting it asked for.
        assertEquals(KeepService.class.getName(), shadowOf(driver.app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aRideLeftUnfinishedIsRestoredWhenTheBikeConnects() throws Exception {
        // The bike is installed before the driver and the home screen start, so it exists when the
        // app connects to its address.
        StandInBike bike = new StandInBike("60:6E:41:00:07:01", "EBIKE-STANDIN");
        bike.install();
        AppDriver driver = new AppDriver();
        String token = MainTestSupport.signIn("rosa");
        HomeTest.start(driver);
        allowLocation(driver);
        RidingManage ride = RidingManage.Companion.getInstance();
        // the app was closed 90 s into a ride: the ride on the cloud, its data on the phone as the ride's ticks keep them
        String id = CloudServer.startForApp().call("POST", "/riding/start", token, null)
                .data.getAsJsonObject().get("ridingId").getAsString();
        // The restore data holds count 90, the seconds already ridden, and the cloud's ride id.
        // Its suspending save runs blocking, so it is stored before the connection. The id is also
        // put under the riding-id key in the default store.
        RidingRestoreData kept = new RidingRestoreData();
        kept.setRidingId(id);
        kept.setCount(90);
        kept.setStartTime(Calendar.getInstance());
        kept.setEndTime(Calendar.getInstance());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, next) -> kept.save(next));
        StoreUtils.INSTANCE.putString(SpKey.INSTANCE.getRidingIdKey(), id, "default");

        Object shown = ShadowDialog.getLatestDialog(); // the home screen's own prompts, shown before the bike connects
        BleRepatConnect.Companion.getInstance().connect(bike.getAddress(), "");
        // Polls at most 200 times, each time 100 ms of app clock plus 50 ms of real sleep, about
        // 10 s of real time in all. It stops once a MaterialDialog other than the one seen before
        // connecting is showing.
        for (int i = 0; i < 200 && (ShadowDialog.getLatestDialog() == shown || !(ShadowDialog.getLatestDialog() instanceof MaterialDialog)); i++) {
            driver.run(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Accepting the prompt restores the ride at the kept 90 s with the same id. Five more
        // seconds make 95, which is the tripTime filed.
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        MainTestSupport.await(ride::isStarted);
        assertTrue(ride.isStarted());
        assertEquals(id, ride.getRestoreData().getRidingId());
        assertEquals(90, ride.getTime());
        driver.run(Duration.ofSeconds(5));
        assertEquals(95, ride.getTime());

        AtomicReference<Boolean> filed = new AtomicReference<>();
        ride.stop(false, ok -> { filed.set(ok); return kotlin.Unit.INSTANCE; });
        MainTestSupport.await(() -> filed.get() != null);
        assertTrue(filed.get());
        assertEquals(95, CloudServer.startForApp().state.userByToken(token).routes.get(0).get("tripTime").getAsInt());
        // The bike is disconnected and the screens ended, so neither carries into a later test.
        BleManager.Companion.get().disconnect(bike.getAddress());
        MainTestSupport.end(driver);
    }
}
