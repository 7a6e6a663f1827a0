/*
 * Drives the geofence list and the add-geofence screen against the in-process cloud stub. Each
 * test signs in a fresh user, then either seeds fences straight into the stub or draws one through
 * the add screen. It checks both what the list adapter shows and what the stub's /geofence/list
 * returns for the same token, so the screen and the store have to agree. Each test assigns the
 * shared driver field, and the @After method reads it to tear down every activity that driver
 * started.
 */
package com.pelmenix.ebike.module.main.map_nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.google.gson.JsonObject;
import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.common.utils.map.AbsMapView;
import com.pelmenix.ebike.common.utils.map.MapUtils;
import com.pelmenix.ebike.common.utils.map.MyCameraPosition;
import com.pelmenix.ebike.common.utils.map.MyLatLng;
import com.pelmenix.ebike.common.utils.jump.RouterJump;
import com.pelmenix.ebike.module.login.Accounts;
import com.pelmenix.ebike.module.login.mode.javabean.UserData;
import com.pelmenix.ebike.module.main.databinding.MainItemGenfenceListBinding;
import com.pelmenix.ebike.module.main.view.activity.AddGeofenceActivity;
import com.pelmenix.ebike.module.main.view.activity.GenfenceListActivity;
import com.pelmenix.ebike.stubs.cloud.CloudServer;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The user's geofences: listed from the cloud, one deleted there after the user confirms; one drawn on the map saved and listed. */
@RunWith(RobolectricTestRunner.class)
public class GenfenceListTest {
    /**
     * Assigned at the start of each test and read by endScreens, which walks its list of started
     * activity controllers.
     */
    private AppDriver driver;

    /** The screens end as the process would: a map left open would follow the next test's map type. */
    @org.junit.After
    public void endScreens() {
        // Walks from the newest controller to the oldest, so screens close top-down as a back
        // stack would. Screens that are already destroyed, such as an add screen that finished
        // itself, are skipped, so only live ones go through pause, stop and destroy.
        for (int i = driver.started.size() - 1; i >= 0; i--) {
            if (!driver.started.get(i).get().isDestroyed()) driver.started.get(i).pause().stop().destroy();
        }
    }

    /**
     * Posts one geofence to the stub under the given token without going through the UI. Every
     * seeded fence has the same centre and a radius of 300, and only the name and address differ.
     */
    private static void save(String token, String name, String address) {
        Map<String, Object> fence = new LinkedHashMap<>();
        fence.put("name", name);
        fence.put("address", address);
        fence.put("lat", 52.52);
        fence.put("lon", 13.40);
        fence.put("radius", 300);
        CloudServer.shared().call("POST", "/geofence", token, fence);
    }

    @Test
    public void geofencesAreListedAndADeletedOneIsGoneFromTheCloud() throws Exception {
        driver = Accounts.start();
        // The suffix, nanoTime modulo 1,000,000, gives each run its own user name. Fences left on
        // the shared CloudServer by other tests or runs therefore never land in this user's list.
        Accounts.signedIn(driver, "fences" + (System.nanoTime() % 1_000_000));
        String token = UserData.Companion.getUserData().getToken();
        // Home is saved before Work, and the assertion below expects Home in the first row, so the
        // list has to keep the server's order.
        save(token, "Home", "Alexanderplatz 1");
        save(token, "Work", "Pariser Platz 2");

        RouterJump.INSTANCE.openGenFenceList();
        // driver.run advances the looper and returns the activity that is then on top, here the
        // list opened by the router.
        GenfenceListActivity screen = (GenfenceListActivity) driver.run(Duration.ofSeconds(1));
        // The list loads asynchronously from the cloud, so the test polls until both seeded fences
        // are in the adapter.
        Accounts.await(driver, () -> screen.getAdapter().getItemCount() == 2);
        RecyclerView list = screen.getSuperRecyclerView().getRecyclerView();
        // A RecyclerView creates no child rows until it is measured and laid out: exactly 480 wide
        // and at most 800 tall.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        MainItemGenfenceListBinding first = MainItemGenfenceListBinding.bind(list.getChildAt(0));
        assertEquals("Home", first.titleTv.getText().toString());
        assertEquals("Alexanderplatz 1", first.contentTv.getText().toString());

        // The row's close button only opens a confirmation dialog. Pressing its positive button is
        // what sends the delete.
        first.actionClose.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        // The delete is a round trip to the cloud, so the test waits for the adapter to drop from
        // two items to one.
        Accounts.await(driver, () -> screen.getAdapter().getItemCount() == 1);

        assertEquals(1, screen.getAdapter().getItemCount());
        // Checks the store as well as the screen: only one fence is left for this token.
        assertEquals(1, CloudServer.shared().call("GET", "/geofence/list", token, null).data.getAsJsonArray().size());

        // the toolbar's add button opens the screen that draws a new geofence
        screen.getToolBar().getAction(0).performClick();
        assertTrue(driver.run(Duration.ofSeconds(1)) instanceof AddGeofenceActivity);
    }

    @Test
    public void aGeofenceDrawnOnTheMapIsSavedAndListed() throws Exception {
        driver = Accounts.start();
        Accounts.signedIn(driver, "newfence" + (System.nanoTime() % 1_000_000));
        String token = UserData.Companion.getUserData().getToken();
        // Set before the add screen exists, so its map view is built with map type 2, whose helper
        // is cast to AbsMapView below.
        MapUtils.INSTANCE.setMapType(2);
        RouterJump.INSTANCE.openGenFenceList();
        GenfenceListActivity list = (GenfenceListActivity) driver.run(Duration.ofSeconds(1));
        list.getToolBar().getAction(0).performClick();
        AddGeofenceActivity add = (AddGeofenceActivity) driver.run(Duration.ofSeconds(1));

        add.getBinding().addressTitleEt.setText("School");
        // This radius is asserted as the saved radius of 300 after the save.
        add.getBinding().seekBar.setProgress(300f);
        // the map SDK reports the user's drag; its renderer cannot run here
        AbsMapView help = (AbsMapView) add.getBinding().mapView.mapViewHelp;
        // Every registered camera-change callback receives the same position at zoom 15. That is
        // how the screen learns the centre it later saves.
        for (Function1<MyCameraPosition, kotlin.Unit> call : help.getCameraChangeCallbacks()) {
            call.invoke(new MyCameraPosition(new MyLatLng(52.5163, 13.3777), 15f, 0f, 0f, true));
        }
        // Gives the screen a second to handle the camera callbacks before Save reads the centre.
        driver.run(Duration.ofSeconds(1));
        add.getBinding().actionSave.performClick();
        // Saving posts the fence and finishes the screen, so the test polls isFinishing instead of
        // waiting a fixed time.
        Accounts.await(driver, add::isFinishing);
        // One more second lets the list screen underneath come back and reload.
        driver.run(Duration.ofSeconds(1));

        // The user is new, so the first entry in its list is the only fence, the one just drawn.
        JsonObject saved = CloudServer.shared().call("GET", "/geofence/list", token, null).data.getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("School", saved.get("name").getAsString());
        assertEquals(300, saved.get("radius").getAsInt());
        // Compares against the screen's own centre rather than the literal coordinates, with a
        // tolerance of 1e-6 degrees.
        assertEquals(add.getCenter().getLatitude(), saved.get("lat").getAsDouble(), 1e-6);
        // The list screen opened earlier picks up the new fence without being restarted.
        Accounts.await(driver, () -> list.getAdapter().getItemCount() == 1);
        assertEquals("School", list.getAdapter().getDatas().get(0).getName());
    }
}
