/*
 * Binds one bike to a new account on the shared CloudServer and starts the home screen, so
 * EBikeManage selects that bike. It then runs RidingManage for just over a minute before unbinding
 * the bike on the cloud. Fetching the bike list again, now empty, must stop the ride and file it
 * with a trip time within one second of the ride's own. The flag set on RidingManage is cleared at
 * the end because the instance lives for the process.
 */
package com.pelmenix.ebike.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.module.main.utils.EBikeManage;
import com.pelmenix.ebike.module.main.utils.RidingManage;
import com.pelmenix.ebike.stubs.cloud.CloudServer;
import com.pelmenix.ebike.stubs.cloud.CloudState;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The trip engine the home screen sets going ends the ride when the rider's bike goes from the account. */
@RunWith(RobolectricTestRunner.class)
public class UnboundBikeRideTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void endScreens() {
        MainTestSupport.end(driver);
    }

    @Test
    public void unbindingTheBikeEndsTheRideGoingAndFilesIt() throws Exception {
        String token = MainTestSupport.signIn("uli");
        CloudState.User rider = CloudServer.shared().state.userByToken(token);
        Map<String, Object> bind = new LinkedHashMap<>();
        bind.put("bleMacAddress", "60:6E:41:00:0C:01");
        bind.put("bikeName", "Green");
        String bikeId = CloudServer.shared().call("POST", "/bike/bind", token, bind).data.getAsJsonObject().get("bikeId").getAsString();
        HomeTest.phoneGps(driver);
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        HomeTest.start(driver);
        // the bike list's answer selects the bike; a ride going then would end as on a switch of bikes
        MainTestSupport.await(() -> EBikeManage.Companion.getInstance().getSelectedBike() != null);
        RidingManage ride = RidingManage.Companion.getInstance();
        ride.setBleConnected(true);
        ride.start(false, true, false, null);
        MainTestSupport.await(() -> !ride.getRestoreData().getRidingId().isEmpty());
        // a minute of riding, read from the ride: the app's clock can move on beyond the test's runs while the app works
        while (ride.isStarted() && ride.getTime() < 61) driver.run(Duration.ofSeconds(1));
        assertTrue(ride.isStarted());
        int time = ride.getTime();

        // the bike is unbound (on another phone of the account); the app's bike list comes back empty
        assertTrue(CloudServer.shared().call("POST", "/bike/unbind", token, Map.of("bikeId", bikeId)).ok());
        // The bike list is fetched directly rather than waiting for a refresh; its empty answer is
        // what must end the ride.
        EBikeManage.Companion.getInstance().getBikeList(false, true);
        MainTestSupport.await(ride::isStopped);
        assertTrue(ride.isStopped());
        // a minute's ride is worth keeping: it is filed as a route
        MainTestSupport.await(() -> rider.routes.size() == 1);
        // The tolerance of 1 allows the ride to tick once more between reading its time and
        // stopping.
        assertEquals(time, rider.routes.get(0).get("tripTime").getAsInt(), 1);
        // RidingManage is the process's instance, so the flag set above is cleared for later
        // tests.
        ride.setBleConnected(false);
    }
}
