/*
 * Robolectric tests of the signed-in start, run through AppDriver, MainTestSupport and the test
 * CloudServer. They cover the home screen's tabs, signing out by hand and by the cloud, switching
 * language, weather fetched for the phone's location, forced and store updates, and a push tapped
 * while the app is closed. start, phoneGps and the location builder are package-visible helpers,
 * and each test signs in before calling start. Each test instance gets its own driver, which is
 * ended after every test. Tests that change the shared CloudState restore it in finally so that
 * later tests see the defaults.
 */
package com.pelmenix.ebike.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import cn.jpush.android.api.JPushInterface;
import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.common.utils.jpush.MyJpushService;
import com.pelmenix.ebike.common.utils.map.MyLatLng;
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils;
import com.pelmenix.ebike.common.utils.other.AppUpdate;
import com.pelmenix.ebike.common.utils.store.AppStoreUtils;
import com.pelmenix.ebike.module.login.view.activity.LoginActivity;
import com.pelmenix.ebike.module.main.view.activity.HomeActivity;
import com.pelmenix.ebike.module.main.view.fragment.EBikeFragment;
import com.pelmenix.ebike.module.main.view.fragment.RidingFragment;
import com.pelmenix.ebike.module.main.view.fragment.RidingStatusFragment;
import com.pelmenix.ebike.module.main.widget.WeatherView;
import com.pelmenix.ebike.module.other.view.TestLogActivity;
import com.pelmenix.ebike.stubs.cloud.CloudServer;
import com.pelmenix.ebike.stubs.cloud.CloudState;
import com.welranor.okhttputils.http.OkHttpManage;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.OkHttpClient;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import com.pelmenix.ebike.module.user.view.fragment.MeFragment;
import com.pelmenix.ebike.module.user.databinding.UserFragmentMeBinding;
import com.pelmenix.ebike.module.user.view.activity.LanguageActivity;
import com.pelmenix.ebike.module.user.view.activity.setting.SettingActivity;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The signed-in start: splash, then the home screen with its four tabs, the bike's first; a tab tapped shows its page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Starts the app from its launcher for the user signed in on this driver, who agreed to the protocols before. */
    static HomeActivity start(AppDriver driver) throws Exception {
        // Saved before launch, so the start runs as it would for a user who has already agreed.
        AppStoreUtils.INSTANCE.saveProtocolAgreed();
        driver.launch();
        // run advances up to 6 s and returns a screen, which must be the home screen or the cast
        // fails.
        return (HomeActivity) driver.run(Duration.ofSeconds(6));
    }

    private final AppDriver driver = new AppDriver();

    @After
    public void endScreens() {
        // Runs after every test, failed or not, so no screen outlives its test.
        MainTestSupport.end(driver);
    }

    @Test
    public void aSignedInStartReachesHomeAndATabShowsItsPage() throws Exception {
        MainTestSupport.signIn("hugo");
        HomeActivity home = start(driver);

        // Both the bar and the pager's adapter must hold four entries.
        assertEquals(4, home.getBinding().bottomNavigationBar.getItemsCount());
        assertEquals(4, home.getAdapter().getCount());
        assertTrue(home.getAdapter().getFragment(0) instanceof EBikeFragment);

        // tapping the "me" tab turns the pager to the user's page
        ((ViewGroup) home.getBinding().bottomNavigationBar).getChildAt(3).performClick();
        // Lets the click and the page change run before the checks.
        driver.run(Duration.ofSeconds(1));
        assertEquals(3, home.getBinding().bottomNavigationBar.getCurrentItem());
        // The bar and the pager must agree on index 3.
        assertEquals(3, home.getBinding().viewPager.getCurrentItem());
        Fragment me = home.getAdapter().getFragment(3);
        assertTrue(me instanceof MeFragment);
        // Being added with a view means the page was really created, not only held by the adapter.
        assertTrue(me.isAdded() && me.getView() != null);
    }

    /** The Me tab's sign-out leaves no signed-in screen below the login screen: back there leaves the app. */
    @Test
    public void backAfterSigningOutLeavesTheApp() throws Exception {
        MainTestSupport.signIn("olga");
        HomeActivity home = start(driver);
        // selectTab is called directly here, unlike the click in the previous test.
        home.selectTab(3);
        driver.run(Duration.ofSeconds(1));
        ((MeFragment) home.getAdapter().getFragment(3)).getBinding().logoutLiv.performClick();
        // awaitScreen waits until the login screen is on top and then returns it.
        LoginActivity login = MainTestSupport.awaitScreen(driver, LoginActivity.class);
        login.getOnBackPressedDispatcher().onBackPressed();
        driver.run(Duration.ofSeconds(1));
        // No screen on top after back means nothing signed-in was left beneath the login screen.
        assertNull(driver.top());
    }

    /**
     * A forced sign-out (the cloud ended the session and refuses the refresh) leaves no signed-in screen below the login
     * screen either; the refresh's blocking request is made off the main thread.
     */
    @Test
    public void backAfterAForcedSignOutLeavesTheApp() throws Exception {
        // signIn returns the session token, which is used below to end that session at the cloud
        // while the app still holds it.
        String token = MainTestSupport.signIn("ivan");
        HomeActivity home = start(driver);
        CloudServer.startForApp().call("POST", "/user/login/log-out", token, null);
        OkHttpManage http = OkHttpManage.get();
        OkHttpClient client = http.getOkHttpClient();
        // Gets one entry per refresh-token request, true when it ran on the main looper; a
        // copy-on-write list because interceptors run on whichever thread makes the request.
        List<Boolean> refreshOnMain = new CopyOnWriteArrayList<>();
        // The shared client is swapped for one with this recording interceptor; the original is
        // kept in client.
        http.setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("/refresh-token")) refreshOnMain.add(Looper.myLooper() == Looper.getMainLooper());
            return chain.proceed(chain.request());
        }).build());
        // Opening the Me tab makes requests that meet the ended session, and the login screen is
        // expected to follow.
        home.selectTab(3);
        LoginActivity login;
        try {
            login = MainTestSupport.awaitScreen(driver, LoginActivity.class);
        } finally {
            // Restored even if the login screen never appears, so later tests use the plain
            // client.
            http.setOkHttpClient(client);
        }
        // Equal to Set.of(false) only if at least one refresh was made and none ran on the main
        // thread; no refresh at all gives an empty set and fails.
        assertEquals(Set.of(false), Set.copyOf(refreshOnMain));
        login.getOnBackPressedDispatcher().onBackPressed();
        driver.run(Duration.ofSeconds(1));
        assertNull(driver.top());
    }

    /**
     * The Me tab's language row: a language saved there is the one the home screen's tabs, the Me
     * tab and the settings speak, for each of two switches.
     */
    @Test
    public void theLanguageRowSwitchesTheAppsTexts() throws Exception {
        MainTestSupport.signIn("lena");
        start(driver);
        // Each row holds the language code, then the expected Me tab label, language row title and
        // settings title; the second pass switches from French to German.
        String[][] expected = {{"fr", "Moi", "Langue", "Paramètres"}, {"de", "Ich", "Sprache", "Einstellungen"}};
        for (String[] texts : expected) {
            // Looked up again on each pass, because the switch at the end of the previous pass may
            // have replaced the home screen.
            HomeActivity home = MainTestSupport.awaitScreen(driver, HomeActivity.class);
            ViewGroup tabs = (ViewGroup) home.getBinding().bottomNavigationBar;
            tabs.getChildAt(3).performClick();
            driver.run(Duration.ofSeconds(1));
            ((MeFragment) home.getAdapter().getFragment(3)).getBinding().languageLiv.performClick();
            LanguageActivity language = MainTestSupport.awaitScreen(driver, LanguageActivity.class);
            RecyclerView rows = language.getBinding().recyclerView;
            // Measured and laid out by hand so the rows are bound and
            // findViewHolderForAdapterPosition can find them.
            rows.measure(0, 0);
            rows.layout(0, 0, 480, 800);
            driver.run(Duration.ofMillis(200));
            // Searches the adapter's data for the entry whose locale has the wanted language; if
            // none matches, the search runs off the list and fails the test.
            int row = 0;
            while (!language.getAdapter().getDatas().get(row).getSecond().getLanguage().equals(texts[0])) row++;
            rows.findViewHolderForAdapterPosition(row).itemView.performClick();
            // The toolbar's first action view confirms the chosen language.
            language.getToolBar().getActionLayout().getChildAt(0).performClick();
            // Two seconds let the switch, and any screen it recreates, settle.
            driver.run(Duration.ofSeconds(2));

            home = MainTestSupport.awaitScreen(driver, HomeActivity.class);
            ViewGroup meTab = (ViewGroup) ((ViewGroup) home.getBinding().bottomNavigationBar).getChildAt(3);
            // Child 1 of the tab item is its label.
            assertEquals(texts[1], ((TextView) meTab.getChildAt(1)).getText().toString());
            meTab.performClick();
            driver.run(Duration.ofSeconds(1));
            UserFragmentMeBinding me = ((MeFragment) home.getAdapter().getFragment(3)).getBinding();
            assertEquals(texts[2], me.languageLiv.getTitle().toString());
            me.settingLiv.performClick();
            SettingActivity setting = MainTestSupport.awaitScreen(driver, SettingActivity.class);
            assertEquals(texts[3], setting.getToolBar().getTitleText().toString());
            // Closing settings returns to the home screen for the next pass's lookup.
            setting.finish();
            driver.run(Duration.ofMillis(300));
        }
    }

    /** The phone's GPS, on and allowed, as Robolectric's location service plays it. */
    static LocationManager phoneGps(AppDriver driver) {
        // Grants both the precise and the approximate location permission.
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) driver.app.getSystemService(Context.LOCATION_SERVICE);
        // Turns on location and the GPS provider, as the phone's settings would.
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return manager;
    }

    /**
     * Builds a GPS location at the given place, accurate to 5 m and stamped with the current
     * wall-clock and elapsed-realtime times.
     */
    static Location fix(double latitude, double longitude) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        l.setAccuracy(5f);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        return l;
    }

    /** The weather is fetched for the phone's first fix, and again only once the phone is more than 20 km from there. */
    @Test
    public void theStartLocatesThePhoneAndTheRidingTabShowsTheWeatherThere() throws Exception {
        MainTestSupport.signIn("wendy");
        LocationManager gps = phoneGps(driver);
        HomeActivity home = start(driver);

        shadowOf(gps).simulateLocation(fix(52.5163, 13.3777));
        // await polls until the app has taken the location.
        MainTestSupport.await(() -> LocationUtils.INSTANCE.getCurrentLatLng() != null);
        assertEquals(new MyLatLng(52.5163, 13.3777), LocationUtils.INSTANCE.getCurrentLatLng());

        // the first fix has the weather fetched for the place; the riding tab's status page shows it
        home.selectTab(1);
        // Gives the riding tab time to create its pages.
        driver.run(Duration.ofSeconds(1));
        RidingFragment riding = (RidingFragment) home.getAdapter().getFragment(1);
        // The status page is page 1 of the riding tab's own adapter.
        WeatherView weather = ((RidingStatusFragment) riding.getAdapter().getFragment(1)).getBinding().weatherView;
        MainTestSupport.await(() -> weather.getVisibility() == View.VISIBLE);
        // Items 1 to 3 of the weather view hold humidity, temperature and pressure, as their units
        // show.
        assertEquals("64%", weather.getCurrentData().get(1).getText());
        assertEquals("18.5℃", weather.getCurrentData().get(2).getText());
        assertEquals("1005hPa", weather.getCurrentData().get(3).getText());

        // the weather changes; a fix 1 km on keeps what was fetched, one 30 km on fetches it anew
        CloudState cloud = CloudServer.shared().state;
        // The shared cloud's next weather answer reports 24.5; it is reset to 18.5 in finally so
        // later tests see the default.
        cloud.weather.addProperty("temp", 24.5);
        try {
            // the app asks for a fix every 5 s at most
            driver.run(Duration.ofSeconds(6));
            // This is 0.009° of latitude north of the first location, about 1 km, since a degree
            // of latitude is about 111 km.
            shadowOf(gps).simulateLocation(fix(52.5253, 13.3777));
            MainTestSupport.await(() -> LocationUtils.INSTANCE.getCurrentLatLng().getLatitude() == 52.5253);
            driver.run(Duration.ofSeconds(1));
            // Still the first fetch's temperature, because 1 km is under the 20 km limit.
            assertEquals("18.5℃", weather.getCurrentData().get(2).getText());
            driver.run(Duration.ofSeconds(6));
            // This is 0.27° north of the first location, about 30 km and past the limit, so the
            // weather is fetched again and shows 24.5.
            shadowOf(gps).simulateLocation(fix(52.7863, 13.3777));
            MainTestSupport.await(() -> "24.5℃".equals(weather.getCurrentData().get(2).getText()));
            assertEquals("24.5℃", weather.getCurrentData().get(2).getText());
            // in Paris, the weather kept for Paris
            driver.run(Duration.ofSeconds(6));
            // A location far from both earlier ones; the expected 12.5℃ and 81% differ from the
            // cloud's earlier answer, so the cloud answers for this place.
            shadowOf(gps).simulateLocation(fix(48.85, 2.35));
            MainTestSupport.await(() -> "12.5℃".equals(weather.getCurrentData().get(2).getText()));
            assertEquals("81%", weather.getCurrentData().get(1).getText());
        } finally {
            cloud.weather.addProperty("temp", 18.5);
        }
    }

    @Test
    public void aForcedReleaseOfferedAtTheStartCanOnlyBeTaken() throws Exception {
        CloudState cloud = CloudServer.shared().state;
        // The cloud offers release 9.0.0 with its force flag set; both values are restored in
        // finally.
        cloud.appVersion = "9.0.0";
        cloud.appForce = 1;
        try {
            MainTestSupport.signIn("fred");
            HomeActivity home = start(driver);
            // await waits for the update dialog, which the start shows without any action from the
            // test.
            MainTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AppUpdate.DownloadDialog);
            AppUpdate.DownloadDialog offer = (AppUpdate.DownloadDialog) ShadowDialog.getLatestDialog();
            assertTrue(offer.isShowing());
            // With no cancel button and the dialog not cancelable, the update is the only way out.
            assertEquals(View.GONE, offer.getBinding().actionCancel.getVisibility());
            assertFalse(shadowOf(offer).isCancelable());

            // taking it opens the release's download address (the cloud lists it as a direct download), and the app's screens close
            offer.getBinding().actionUpdate.performClick();
            // The activity the click started, whose data must be the release's download address.
            Intent download = shadowOf(driver.app).getNextStartedActivity();
            assertEquals(Uri.parse("https://backend.example/app/9.0.0"), download.getData());
            // Taking the forced update finishes the home screen.
            assertTrue(home.isFinishing());
        } finally {
            cloud.appVersion = "1.0.0";
            cloud.appForce = 0;
        }
    }

    @Test
    public void aStoreReleaseTakenOpensTheStoresPageOfTheApp() throws Exception {
        CloudState cloud = CloudServer.shared().state;
        cloud.appVersion = "9.0.0";
        try {
            MainTestSupport.signIn("gina");
            start(driver);
            MainTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AppUpdate.DownloadDialog);
            AppUpdate.DownloadDialog offer = (AppUpdate.DownloadDialog) ShadowDialog.getLatestDialog();
            // setGooglePlay(true) on the offered release makes the click open the store instead of
            // a direct download.
            offer.getData().setGooglePlay(true); // the stand-in cloud lists its releases as direct downloads

            offer.getBinding().actionUpdate.performClick();
            Intent store = shadowOf(driver.app).getNextStartedActivity();
            // The intent carries a market URI with the app's package name and is limited to the
            // store app's package.
            assertEquals(Uri.parse("market://details?id=" + driver.app.getPackageName()), store.getData());
            assertEquals("com.android.vending", store.getPackage());
        } finally {
            cloud.appVersion = "1.0.0";
        }
    }

    @Test
    public void aNotificationTappedWhileTheAppIsClosedOpensItsScreenOnceHomeIsUp() throws Exception {
        MainTestSupport.signIn("pia");
        // Saved by hand, because start() is not used here.
        AppStoreUtils.INSTANCE.saveProtocolAgreed();
        // A push of type log whose jump path leads to the log screen, URI-encoded into the data
        // parameter of the opened notification's URI.
        String json = "{\"type\":\"log\",\"jumpData\":{\"path\":\"/other/activity/test/log\"}}";
        Intent tapped = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_URI, "ebike://com.ebike?data=" + Uri.encode(json));
        // The push service is created and handed the tapped notification directly, as the push
        // library would deliver it, with startId 1.
        Robolectric.buildService(MyJpushService.class, tapped).create().startCommand(0, 1);

        // the push starts the app; the home screen, once up, hands the kept push on
        MainTestSupport.awaitScreen(driver, TestLogActivity.class);
        assertTrue(driver.top() instanceof TestLogActivity);
        // started holds the screens started, and a HomeActivity among them shows that the push
        // went through the home screen.
        assertTrue(driver.started.stream().anyMatch(s -> s.get() instanceof HomeActivity));
    }
}
