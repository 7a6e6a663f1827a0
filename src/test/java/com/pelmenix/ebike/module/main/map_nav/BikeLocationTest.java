package com.pelmenix.ebike.module.main.map_nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import android.location.Address;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog;
import com.pelmenix.ebike.common.dialog.ShareDialog;
import com.pelmenix.ebike.common.utils.jump.RouterJump;
import com.pelmenix.ebike.common.utils.map.MapUtils;
import com.pelmenix.ebike.common.utils.map.MyLatLng;
import com.pelmenix.ebike.common.utils.map.localtion.GpsCheck;
import com.pelmenix.ebike.module.login.Accounts;
import com.pelmenix.ebike.module.login.mode.javabean.UserData;
import com.pelmenix.ebike.module.main.databinding.MainActivityBikeLocationBinding;
import com.pelmenix.ebike.module.main.view.activity.BikeLocaltionActivity;
import com.pelmenix.ebike.module.device.WaitForKt;
import com.pelmenix.ebike.module.main.view.activity.map_nav.FindBikeNavActivity;
import com.pelmenix.ebike.stubs.cloud.CloudServer;
import com.pelmenix.ebike.stubs.geo.StandInGeocoder;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Where the bike is: its last place from the cloud, on the map with its address, the way to it offered and the place shared. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInGeocoder.class)
public class BikeLocationTest {
    /** The geocoder's places are the JVM's: leave none to the next test. */
    @After
    public void forgetPlaces() {
        StandInGeocoder.reset();
    }

    @Test
    public void theBikesLastPlaceIsShownWithItsAddressAndTheWayToIt() throws Exception {
        AppDriver driver = Accounts.start();
        BikeLocaltionActivity screen = bikeOnTheMap(driver);
        MainActivityBikeLocationBinding view = screen.getBinding();

        assertEquals("Blue Rider", view.addressTitleTv.getText().toString());
        assertTrue(view.addressTv.getText().toString().contains("Karl-Liebknecht-Str. 8"));
        assertEquals(View.VISIBLE, view.addressTimeTv.getVisibility());
        assertEquals(View.VISIBLE, view.actionNavCv.getVisibility());
        assertTrue(view.mapView.containsKey("bikeLocation"));

        // the way to the bike: walking navigation from the phone to the bike's place
        view.actionNavCv.performClick();
        FindBikeNavActivity nav = (FindBikeNavActivity) driver.run(Duration.ofSeconds(1));
        MyLatLng target = (MyLatLng) nav.getIntent().getSerializableExtra("FLAG_DATA");
        assertEquals(52.5211, target.getLatitude(), 1e-9);
        assertEquals(13.4102, target.getLongitude(), 1e-9);
    }

    @Test
    public void theBikesPlaceIsSharedForTheChosenHours() throws Exception {
        AppDriver driver = Accounts.start();
        BikeLocaltionActivity screen = bikeOnTheMap(driver);
        // one hour (the first choice) through Facebook (the share sheet's first row), a day copied (its last row)
        int[][] choices = {{0, 0}, {2, 4}};
        for (int[] choice : choices) {
            screen.getToolBar().getActionLayout().getChildAt(0).performClick();
            WaitForKt.waitFor(30, 100, () -> ShadowDialog.getLatestDialog() instanceof CommonSelectListDialog && ShadowDialog.getLatestDialog().isShowing());
            tap(((CommonSelectListDialog<?>) ShadowDialog.getLatestDialog()).getBinding().recycleView, choice[0]);
            WaitForKt.waitFor(30, 100, () -> ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
            tap(((ShareDialog) ShadowDialog.getLatestDialog()).getBinding().recycleView, choice[1]);
            WaitForKt.waitFor(30, 100, () -> !ShadowDialog.getLatestDialog().isShowing());
        }
        Intent sent = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.facebook.katana", sent.getComponent().getPackageName());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).matches("https://backend\\.example/share/.*lat=52\\.5211&lon=13\\.4102&seconds=3600"));
        ClipboardManager clipboard = (ClipboardManager) driver.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("&seconds=86400"));
    }

    @Test
    public void theLightCardTurnsOnTheLightOfTheBikeShownThoughItIsNotTheSelectedOne() throws Exception {
        AppDriver driver = Accounts.start();
        BikeLocaltionActivity screen = bikeOnTheMap(driver);
        // no bike is selected in the app here: the one shown, its light off, is not the selected one
        int before = lightActions().size();
        screen.getBinding().lightCv.performClick();
        Accounts.await(driver, () -> lightActions().size() > before);
        assertEquals("on", lightActions().get(before));
    }

    /** The actions of the light commands asked of bike boxes so far, oldest first. */
    private static java.util.List<String> lightActions() {
        java.util.List<String> actions = new java.util.ArrayList<>();
        synchronized (CloudServer.shared().state) {
            for (com.google.gson.JsonObject c : new java.util.TreeMap<>(CloudServer.shared().state.commands()).values()) {
                if ("flash_light".equals(c.get("name").getAsString())) actions.add(c.get("action").getAsString());
            }
        }
        return actions;
    }

    private static void tap(RecyclerView rows, int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 480, 800);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static int bikesBound;

    /** A signed-in user's bike with its 4G box, whose place the phone reported while riding it, on the map. */
    private static BikeLocaltionActivity bikeOnTheMap(AppDriver driver) throws Exception {
        Accounts.signedIn(driver, "bikeloc" + (System.nanoTime() % 1_000_000));
        MapUtils.INSTANCE.setMapType(2);
        Address place = new Address(Locale.US);
        place.setAddressLine(0, "Karl-Liebknecht-Str. 8");
        place.setLatitude(52.5210);
        place.setLongitude(13.4100);
        StandInGeocoder.know(place);

        String token = UserData.Companion.getUserData().getToken();
        Map<String, Object> bind = new LinkedHashMap<>();
        // each bike its own address: the cloud refuses an address that is bound already
        bind.put("bleMacAddress", "C0:11:22:33:44:" + String.format("%02X", ++bikesBound));
        bind.put("bikeName", "Blue Rider");
        bind.put("boxInfo", Map.of("imei", "861234567890123"));
        String bikeId = CloudServer.shared().call("POST", "/bike/bind", token, bind).data.getAsJsonObject().get("bikeId").getAsString();
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("bikeId", bikeId);
        report.put("locData", Map.of("bleStatus", 1, "gpsLatitude", 52.5211, "gpsLongitude", 13.4102));
        assertTrue(CloudServer.shared().call("POST", "/bike/location/v2", token, report).ok());

        RouterJump.INSTANCE.openBikeLocation(bikeId);
        BikeLocaltionActivity screen = (BikeLocaltionActivity) driver.run(Duration.ofSeconds(1));
        MainActivityBikeLocationBinding view = screen.getBinding();
        Accounts.await(driver, () -> view.addressTv.getText().toString().contains("Karl-Liebknecht-Str. 8"));
        return screen;
    }

    @Test
    public void locatingWithLocationOffAsksToTurnItOnAndOpensTheSettings() throws Exception {
        AppDriver driver = Accounts.start();
        // signed in, as the screen is reached: a signed-out cloud call would close every screen for the login
        Accounts.signedIn(driver, "bikegps" + (System.nanoTime() % 1_000_000));
        MapUtils.INSTANCE.setMapType(2);
        LocationManager manager = (LocationManager) driver.app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(false);
        // GpsCheck is the process's: a prompt an earlier test in this JVM left open would hold it
        GpsCheck.INSTANCE.setDialogShowing(false);
        BikeLocaltionActivity screen = (BikeLocaltionActivity) driver.start(new Intent(driver.app, BikeLocaltionActivity.class));

        // the prompt is the one the app's start handed to the map library (MapLibUtils)
        screen.getBinding().locationCv.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.getView().getContentLayout().findViewById(com.afollestad.materialdialogs.R.id.md_text_message);
        assertEquals(screen.getString(com.pelmenix.ebike.libcore.R.string.ui_showmessage_gps_open), message.getText().toString());
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        driver.run(Duration.ofMillis(200));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
    }
}
