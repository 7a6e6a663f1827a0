/*
 * Checks how the home screen reacts to the phone's Bluetooth link with a box-equipped bike.
 * riderWithBoxBike must run first in each test: it signs in a rider, writes the rider's auto lock
 * and unlock flags on the cloud, binds and installs this test's bike, starts the app and waits
 * until the link is ready. linkLost and linkBack then drive the link down and up. scenes and since
 * read the cloud's command log to see which ble_ scenes the app asked of the box. Every test ends
 * in endScreens, which closes the screens and stops reconnecting, the link and the session.
 */
package com.pelmenix.ebike.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.ble.bluetooth.BleManager;
import com.pelmenix.ebike.ble.bluetooth.BleRepatConnect;
import com.pelmenix.ebike.module.login.mode.javabean.UserData;
import com.pelmenix.ebike.module.main.mode.javabean.BikeInfoData;
import com.pelmenix.ebike.libcore.constant.SpKey;
import com.pelmenix.ebike.module.main.mode.javabean.RidingRestoreData;
import com.pelmenix.ebike.module.main.utils.EBikeManage;
import com.pelmenix.ebike.module.main.utils.RidingManage;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.welranor.utils.other.store.StoreUtils;
import java.util.Calendar;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.robolectric.shadows.ShadowDialog;
import com.pelmenix.ebike.stubs.bike.StandInBike;
import com.pelmenix.ebike.stubs.cloud.CloudServer;
import com.pelmenix.ebike.stubs.cloud.CloudState;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the home screen sets going on the phone's Bluetooth link to the bike. The auto-lock: with the rider's
 * auto lock and unlock on, the bike's 4G box is asked to lock (scene ble_off) when the link drops with the
 * bike out of reach and to unlock (ble_on) when the link is back; with them off it is asked for nothing.
 * The trip engine: a ride the app was stopped in the middle of is offered again when the bike connects.
 */
@RunWith(RobolectricTestRunner.class)
public class BikeLinkTest {
    private final AppDriver driver = new AppDriver();
    /**
     * Shared by every instance; JUnit makes a new instance per test, so each pre-increment gives
     * the next test its own number, e.g. 1 formats as "01" and 10 as "0A" in the address.
     */
    private static int count = 0;
    /** A bike of its own for each test: the cloud stand-in lives as long as the JVM, and a bike is bound to one account. */
    private final StandInBike bike = new StandInBike(String.format("60:6E:41:00:0A:%02X", ++count), "EBIKE-LOCK" + count);

    @After
    public void endScreens() {
        // Closes the screens first, then stops the reconnect loop before the link is dropped, and
        // ends the session last.
        MainTestSupport.end(driver);
        BleRepatConnect.Companion.getInstance().stop(true);
        BleManager.Companion.get().disconnect(bike.getAddress());
        UserData.Companion.exit();
    }

    /** The scenes asked of bike boxes so far, oldest first. */
    private static List<String> scenes() {
        List<String> names = new ArrayList<>();
        // The command map is copied while the state's lock is held, so the copy sees one
        // consistent moment of the log.
        synchronized (CloudServer.shared().state) {
            // The TreeMap orders the commands by their keys; that key order is the order the
            // returned list relies on. Only names starting with "ble_" are kept.
            for (com.google.gson.JsonObject c : new TreeMap<>(CloudServer.shared().state.commands()).values()) {
                String name = c.get("name").getAsString();
                if (name.startsWith("ble_")) names.add(name);
            }
        }
        return names;
    }

    /**
     * The parameter hides the static field of the same name. Because the log only grows, a size
     * taken earlier is never past the end, and the sublist holds just the scenes asked for since
     * then.
     */
    private static List<String> since(int count) {
        List<String> all = scenes();
        return all.subList(count, all.size());
    }

    /** A rider with these settings and a bike bound with its box, the home screen up and the bike connected. */
    private String riderWithBoxBike(String name, int autoLock, int autoUnlock) throws Exception {
        return riderWithBoxBike(name, autoLock, autoUnlock, token -> {});
    }

    private String riderWithBoxBike(String name, int autoLock, int autoUnlock, java.util.function.Consumer<String> beforeStart) throws Exception {
        String token = MainTestSupport.signIn(name);
        // Runs after sign-in but before anything is bound or the app starts, so state prepared
        // here is in place when the home screen first loads.
        beforeStart.accept(token);
        CloudState.User rider = CloudServer.shared().state.userByToken(token);
        // The flags go into the rider's cloud settings before the app starts, so the home screen
        // reads them on its first load.
        rider.settings.addProperty("autoLockFlag", autoLock);
        rider.settings.addProperty("autoUnlockFlag", autoUnlock);
        Map<String, Object> bind = new LinkedHashMap<>();
        bind.put("bleMacAddress", bike.getAddress());
        bind.put("bikeName", "Box bike");
        // The boxInfo entry makes the bound bike one with a box; the wait below checks for that
        // through isVBox.
        bind.put("boxInfo", Map.of("imei", "861234567890123"));
        assertTrue(CloudServer.shared().call("POST", "/bike/bind", token, bind).ok());
        // The bike must be installed before the app starts so the home screen can find it and
        // connect.
        bike.install();
        HomeTest.start(driver);
        // Waits for the bike info, its box and a ready link together. Checking only one of them
        // could let a test drop the link before the app knows the bike has a box.
        MainTestSupport.await(() -> {
            BikeInfoData info = EBikeManage.Companion.getInstance().getBikeInfo();
            return info != null && info.isVBox() && BleManager.Companion.get().isReady();
        });
        assertTrue(BleManager.Companion.get().isReady());
        // Startup requests land on the cloud now, so the scene counts the tests take next leave
        // them out.
        settle();
        return token;
    }

    /** Lets the requests already under way reach the cloud. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of draining the main looper with a 50 ms real pause between them, about
        // one second, give background requests time to reach the cloud.
        for (int i = 0; i < 20; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** The bike goes out of reach: its Bluetooth link drops (the app did not ask for it). */
    private void linkLost() throws Exception {
        // The disconnect is raised from the GATT side, so the app sees a dropped link rather than
        // one it closed itself.
        shadowOf(BleManager.Companion.get().getCurrentService().getGatt()).notifyDisconnection(bike.getAddress());
        MainTestSupport.await(() -> !BleManager.Companion.get().isConnected(bike.getAddress()));
    }

    /** The bike is in reach again: the app links up with it anew (the link's steps wait on the clock). */
    private void linkBack() throws Exception {
        // Each round moves the app's clock on 100 ms and sleeps 20 ms of real time. At most 200
        // rounds give 20 s of app time, about 4 s of wall time, before the assertion below fails.
        for (int i = 0; i < 200 && !BleManager.Companion.get().isReady(); i++) {
            driver.run(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(BleManager.Companion.get().isReady());
    }

    @Test
    public void theBoxIsLockedWhenTheLinkGoesAndUnlockedWhenItIsBack() throws Exception {
        riderWithBoxBike("lock", 1, 1);
        // The count is taken after setup has settled, so only scenes caused by the link loss are
        // counted.
        int before = scenes().size();
        linkLost();
        MainTestSupport.await(() -> since(before).contains("ble_off"));
        // The scene list is the failure message, so a failure shows what was asked for instead.
        assertTrue(since(before).toString(), since(before).contains("ble_off"));

        // A fresh count taken after ble_off arrived makes ble_on have to come after it, not count
        // an earlier one.
        int off = scenes().size();
        linkBack();
        MainTestSupport.await(() -> since(off).contains("ble_on"));
        assertTrue(since(off).toString(), since(off).contains("ble_on"));
    }

    @Test
    public void withAutoLockAndUnlockOffTheBoxIsAskedForNothing() throws Exception {
        riderWithBoxBike("nolock", 0, 0);
        int before = scenes().size();
        linkLost();
        linkBack();
        // Lets any request the link changes set off reach the cloud before asserting that none was
        // a ble_ scene.
        settle();
        assertEquals(List.of(), since(before));
    }

    @Test
    public void aRideTheAppStoppedInTheMiddleOfIsOfferedWhenTheBikeConnectsAndGoesOn() throws Exception {
        // A one-element array so the lambda below can hand the ride id back out.
        String[] ride = new String[1];
        riderWithBoxBike("resume", 0, 0, token -> {
            // the app was ended 70 s into a ride on the cloud: its data kept on the phone as the trip engine keeps it
            ride[0] = CloudServer.shared().call("POST", "/riding/start", token, Map.of()).data.getAsJsonObject().get("ridingId").getAsString();
            RidingRestoreData kept = new RidingRestoreData();
            kept.setRidingId(ride[0]);
            kept.setCount(70);
            kept.setEndTime(Calendar.getInstance());
            try {
                // The suspending save is run to completion with runBlocking. The lambda cannot
                // throw the checked InterruptedException, so it is wrapped.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> kept.save(done));
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // The kept ride id is also stored under the riding id key.
            StoreUtils.INSTANCE.putString(SpKey.INSTANCE.getRidingIdKey(), ride[0], "default");
        });
        MainTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog offer = (MaterialDialog) ShadowDialog.getLatestDialog();
        android.widget.TextView asked = offer.getView().getContentLayout().findViewById(com.afollestad.materialdialogs.R.id.md_text_message);
        // The offer is recognised by its message text, compared with the app's string resource.
        assertEquals(driver.app.getString(R.string.ui_showmessage_riding_continue), asked.getText().toString());
        DialogActionExtKt.getActionButton(offer, WhichButton.POSITIVE).performClick();
        RidingManage trip = RidingManage.Companion.getInstance();
        try {
            assertTrue(trip.isStarted());
            assertEquals(ride[0], trip.getRestoreData().getRidingId());
            // The restored count was 70, so after continuing, the trip's time is at least 70.
            assertTrue(trip.getTime() >= 70);
        } finally {
            // The trip manager is a singleton, so stopping it here keeps a running trip out of
            // later tests.
            trip.stop(true, null);
        }
    }
}

