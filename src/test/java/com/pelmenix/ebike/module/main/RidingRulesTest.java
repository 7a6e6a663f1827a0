package com.pelmenix.ebike.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.location.LocationManager;
import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.common.utils.map.MyLatLng;
import com.pelmenix.ebike.module.main.mode.javabean.RidingReportData;
import com.pelmenix.ebike.module.main.mode.javabean.RidingRestoreData;
import com.pelmenix.ebike.module.main.utils.RidingManage;
import com.pelmenix.ebike.module.main.utils.RidingStatus;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The rules the trip engine rests on: which state changes it makes, what it keeps of the fixes, how far a ride went. */
@RunWith(RobolectricTestRunner.class)
public class RidingRulesTest {

    @Test
    public void onlyRealStateChangesAreMadeAndOnlyANewRideNeedsTheBike() {
        RidingTest.allowLocation(new AppDriver());
        RidingManage ride = RidingManage.Companion.getInstance();
        List<RidingStatus> seen = new ArrayList<>();
        ride.getStatusLive().observeForever(seen::add);

        // stopped: a pause is ignored, a stop answers at once that nothing was filed
        AtomicReference<Boolean> filed = new AtomicReference<>();
        ride.pause();
        ride.stop(false, ok -> { filed.set(ok); return Unit.INSTANCE; });
        assertTrue(ride.isStopped());
        assertEquals(false, filed.get());
        // no bike connected: a new ride is refused
        ride.start(false, true, false, null);
        assertTrue(ride.isStopped());

        ride.setBleConnected(true);
        ride.start(false, true, false, null);
        assertTrue(ride.isStarted());
        // starting a started ride only reports success
        AtomicBoolean again = new AtomicBoolean();
        ride.start(false, true, false, () -> { again.set(true); return Unit.INSTANCE; });
        assertTrue(again.get());
        // the bike gone: a paused ride still resumes
        ride.setBleConnected(false);
        ride.pause();
        ride.pause();
        assertTrue(ride.isPaused());
        ride.start(false, true, false, null);
        assertTrue(ride.isStarted());
        ride.stop(true, null);
        assertTrue(ride.isStopped());

        assertEquals(Arrays.asList(RidingStatus.START, RidingStatus.PAUSE, RidingStatus.START, RidingStatus.STOP), seen);
    }

    @Test
    public void theTrackKeepsOnlyAccurateMovingFixesAndTheTimeCountsTheSeconds() throws Exception {
        AppDriver driver = new AppDriver();
        LocationManager gps = RidingTest.allowLocation(driver);
        RidingManage ride = RidingManage.Companion.getInstance();
        ride.setBleConnected(true);
        ride.start(false, true, false, null);

        // latitude, speed (m/s), accuracy (m): the same place again, a blurred fix, under 1 km/h, over 200 km/h
        double[][] fixes = {{30.25, 5, 5}, {30.25, 5, 5}, {30.2502, 5, 30}, {30.2503, 0.2, 5}, {30.2504, 60, 5}, {30.2505, 5, 5}};
        for (double[] f : fixes) {
            Location fix = RidingTest.fix(f[0], 120.16, (float) f[1]);
            fix.setAccuracy((float) f[2]);
            shadowOf(gps).simulateLocation(fix);
            driver.run(Duration.ofSeconds(1));
        }
        MainTestSupport.await(() -> ride.getLocationLive().getValue() != null && ride.getLocationLive().getValue().size() == 2);

        List<MyLatLng> track = ride.getLocationLive().getValue();
        assertEquals(2, track.size());
        assertEquals(30.25, track.get(0).getLatitude(), 1e-9);
        assertEquals(30.2505, track.get(1).getLatitude(), 1e-9);
        assertEquals(6, ride.getTime());
        ride.stop(true, null);
    }

    @Test
    public void theDistanceIsTheOdometersRiseAndAFallingReadingIsSetAside() {
        RidingRestoreData data = new RidingRestoreData();
        List<RidingReportData> reports = new ArrayList<>();
        for (float odo : new float[] {1200f, 1201.5f, 1201f, 1203.5f}) {
            RidingReportData report = new RidingReportData();
            report.setOdo(odo);
            data.calculate(report);
            reports.add(report);
        }
        assertEquals(3.5f, data.getOdoSize(), 1e-4);
        assertEquals(1201f, reports.get(2).getOriginOdo(), 1e-4);
    }
}
