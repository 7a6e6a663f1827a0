/*
 * Tests the Mapbox-based navigation screens and the place search. startWithPhoneFix signs in a
 * fresh user and sets both LocationUtils' Location and its saved LatLng to one point, which the
 * screens use as the route start or the search centre. Route tests advance the driver until the
 * screen reaches RoutePreview, then start guidance through NavigationView's API and inspect the
 * routes of the process-wide MapboxNavigation. Search tests register places with StandInPlaces,
 * serve them, type through the search field, and use await because the result lists fill
 * asynchronously.
 */
package com.pelmenix.ebike.module.main.map_nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.location.Location;
import android.location.LocationManager;
import com.mapbox.geojson.Point;
import com.mapbox.navigation.base.route.NavigationRoute;
import com.mapbox.navigation.core.lifecycle.MapboxNavigationApp;
import com.mapbox.navigation.dropin.NavigationView;
import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.common.utils.jump.RouterJump;
import com.pelmenix.ebike.common.utils.map.MyLatLng;
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils;
import com.pelmenix.ebike.module.login.Accounts;
import com.pelmenix.ebike.module.main.utils.RidingManage;
import com.pelmenix.ebike.module.main.view.activity.map_nav.FindBikeNavActivity;
import com.pelmenix.ebike.module.main.view.activity.map_nav.MapNavActivity;
import com.pelmenix.ebike.module.main.view.activity.map_nav.NavSearchActivity;
import com.pelmenix.ebike.module.main.view.activity.map_nav.NavSearchResultFragment;
import com.pelmenix.ebike.stubs.geo.StandInPlaces;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.pelmenix.ebike.module.main.mode.javabean.MapNavPlaceData;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Turn-by-turn screens: a route from where the phone is, previewed, then followed; a place searched to navigate to. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * The destination of every route test, also used as the final point when the test interpolates
     * location fixes.
     */
    private static final MyLatLng TARGET = new MyLatLng(52.5219, 13.4132);

    /** The app starts signed in, with the phone's last fix near the Brandenburg Gate. */
    private static AppDriver startWithPhoneFix(String user) throws Exception {
        AppDriver driver = Accounts.start();
        Accounts.signedIn(driver, user + (System.nanoTime() % 1_000_000));
        Location phone = new Location(LocationManager.GPS_PROVIDER);
        phone.setLatitude(52.5163);
        phone.setLongitude(13.3777);
        LocationUtils.INSTANCE.setLocData(phone);
        // Both the Location object and the saved LatLng are set. The no-fix search test later
        // clears only the LatLng.
        LocationUtils.INSTANCE.saveLatLng(new MyLatLng(52.5163, 13.3777));
        return driver;
    }

    /**
     * Reads the last coordinate from the route's request options, which is the requested
     * destination, not the end of the route geometry.
     */
    private static Point lastPoint(NavigationRoute route) {
        List<Point> points = route.getRouteOptions().coordinates();
        return points.get(points.size() - 1);
    }

    @Test
    public void findBikeWalksFromThePhoneToTheBike() throws Exception {
        AppDriver driver = startWithPhoneFix("findbike");
        RouterJump.INSTANCE.startFindBikeNav(TARGET);
        // Half a second is enough for the router to bring the find-bike screen to the top.
        FindBikeNavActivity screen = (FindBikeNavActivity) driver.run(Duration.ofMillis(500));
        // without a fix from the trip session the screen takes the last known one after 15 s
        driver.run(Duration.ofSeconds(16));
        NavigationView nav = screen.getBinding().navigationView;
        // The screen stops at the preview and does not guide until the test starts guidance
        // itself.
        assertEquals(NavigationView.State.RoutePreview, nav.getState());

        nav.getApi().startActiveGuidance();
        driver.run(Duration.ofSeconds(1));
        // The first entry of the current navigation's routes is the route being guided.
        NavigationRoute route = MapboxNavigationApp.INSTANCE.current().getNavigationRoutes().get(0);
        // Finding the bike uses the walking profile, while ride navigation below uses cycling.
        assertEquals("walking", route.getRouteOptions().profile());
        // Compared with a tolerance of 1e-9, so the target's coordinates have to reach the route
        // unchanged.
        assertEquals(TARGET.getLatitude(), lastPoint(route).latitude(), 1e-9);
        assertEquals(TARGET.getLongitude(), lastPoint(route).longitude(), 1e-9);
    }

    @Test
    public void rideNavigationStartsARideAndEndingItStopsTheRide() throws Exception {
        AppDriver driver = startWithPhoneFix("navride");
        // Location permissions, background included, are granted before the navigation screen
        // opens.
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        RidingManage ride = RidingManage.Companion.getInstance();
        // the trip engine is the process's: a ride an earlier test left going would be carried on
        if (!ride.isStopped()) ride.stop(true, null);
        // Marks the bike as connected on the shared RidingManage instance. The test clears it
        // again at the end so later tests start disconnected.
        ride.setBleConnected(true);
        // openMapNav reports whether it opened the screen, and the test needs it to have done so.
        assertTrue(RouterJump.INSTANCE.openMapNav(TARGET));
        MapNavActivity screen = (MapNavActivity) driver.run(Duration.ofMillis(500));
        // Eleven seconds are enough for this screen to reach the preview, while the find-bike
        // screen above needed sixteen.
        driver.run(Duration.ofSeconds(11));
        NavigationView nav = screen.getBinding().navigationView;
        assertEquals(NavigationView.State.RoutePreview, nav.getState());

        nav.getApi().startActiveGuidance();
        driver.run(Duration.ofSeconds(1));
        // Starting guidance starts a ride and marks it as a navigation start.
        assertTrue(ride.isStarted());
        assertTrue(ride.isNavStart());
        NavigationRoute route = MapboxNavigationApp.INSTANCE.current().getNavigationRoutes().get(0);
        assertEquals("cycling", route.getRouteOptions().profile());

        // Switching to free drive ends guidance, and the ride stops with it.
        nav.getApi().startFreeDrive();
        driver.run(Duration.ofSeconds(1));
        assertTrue(ride.isStopped());
        ride.setBleConnected(false);
    }

    @Test
    public void aFollowedRouteCountsDownFixByFixToItsEnd() throws Exception {
        AppDriver driver = startWithPhoneFix("navcount");
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        LocationManager manager = (LocationManager) driver.app.getSystemService(android.content.Context.LOCATION_SERVICE);
        // The GPS provider is enabled so that the simulated fixes below are delivered.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // a navigation opened and closed first: the one after it in this process still has the navigation
        assertTrue(RouterJump.INSTANCE.openMapNav(TARGET));
        MapNavActivity closed = (MapNavActivity) driver.run(Duration.ofMillis(500));
        closed.onBackPressed();
        // Finds the closed screen's controller and takes it through destroy, so the second
        // navigation opens only after the first is fully torn down.
        driver.started.stream().filter(c -> c.get() == closed).findFirst().get().pause().stop().destroy();
        assertTrue(RouterJump.INSTANCE.openMapNav(TARGET));
        MapNavActivity screen = (MapNavActivity) driver.run(Duration.ofMillis(500));
        driver.run(Duration.ofSeconds(11));
        NavigationView nav = screen.getBinding().navigationView;
        nav.getApi().startActiveGuidance();
        driver.run(Duration.ofSeconds(1));
        List<Float> left = new java.util.ArrayList<>();
        // Registered after guidance starts, so the list records only progress from the simulated
        // fixes. Each update appends the distance remaining.
        MapboxNavigationApp.INSTANCE.current().registerRouteProgressObserver(progress -> left.add(progress.getDistanceRemaining()));
        // the rider goes from the phone's fix to the target in five fixes, a few seconds apart
        for (int i = 1; i <= 5; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            // Linear interpolation from the phone's fix to the target. For i = 1 the latitude is
            // 52.5163 + 0.0056 × 1/5 = 52.51742, and for i = 5 the fix lands exactly on TARGET.
            fix.setLatitude(52.5163 + (TARGET.getLatitude() - 52.5163) * i / 5);
            fix.setLongitude(13.3777 + (TARGET.getLongitude() - 13.3777) * i / 5);
            // Timestamps step by 5000 ms per fix, matching the five seconds of looper time run
            // after each one.
            fix.setTime(System.currentTimeMillis() + i * 5000L);
            // Elapsed-realtime stamp taken from the test clock at the moment of the fix.
            fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(fix);
            driver.run(Duration.ofSeconds(5));
        }
        // each fix counts the distance left down (the passive provider hands each on a second time)
        List<Float> counted = new java.util.ArrayList<>(new java.util.LinkedHashSet<>(left));
        // One distinct distance per fix. The raw list is passed as the assertion message.
        assertEquals(left.toString(), 5, counted.size());
        for (int i = 1; i < counted.size(); i++) assertTrue(left.toString(), counted.get(i) < counted.get(i - 1));
        // The last distance is under 15 m, because the fifth fix sits on the target.
        assertTrue(left.toString(), counted.get(4) < 15f);
        assertEquals(NavigationView.State.Arrival, nav.getState());
    }

    /** Opens the search, types the text into its field as a user does (a tap first) and presses search. */
    private static NavSearchActivity search(AppDriver driver, String text) throws Exception {
        // Places are served before the screen opens, so its first search reaches them.
        StandInPlaces.serveApp();
        RouterJump.INSTANCE.openNavSearch();
        NavSearchActivity screen = (NavSearchActivity) driver.run(Duration.ofSeconds(1));
        screen.getBinding().searchEt.performClick();
        screen.getBinding().searchEt.setText(text);
        screen.getBinding().actionSearch.performClick();
        // Half a second of looper time after pressing search. Callers still wait with await for
        // the results.
        driver.run(Duration.ofMillis(500));
        return screen;
    }

    /**
     * Polls up to 100 times: a 20 ms sleep lets background threads work, then 100 ms of looper
     * time. On a timeout it returns quietly and leaves the failure to the caller's assertions.
     */
    private static void await(AppDriver driver, java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            driver.run(Duration.ofMillis(100));
        }
    }

    @Test
    public void aTypedPlaceIsFoundNearestFirstAndItsGoNavigatesThere() throws Exception {
        // Of the three places, "tier" matches one and "alexa" matches two.
        StandInPlaces.know("Alexanderplatz", "Alexanderplatz 1, Berlin", 52.5219, 13.4132);
        StandInPlaces.know("Alexa Shopping Centre", "Grunerstrasse 20, Berlin", 52.5196, 13.4155);
        StandInPlaces.know("Tiergarten", "Strasse des 17. Juni, Berlin", 52.5145, 13.3501);
        AppDriver driver = startWithPhoneFix("navsearch");
        NavSearchActivity screen = search(driver, "tier");
        NavSearchResultFragment results = screen.getResultFragment();
        RecyclerView list = results.getBinding().recyclerView.getRecyclerView();
        // The adapter can still be null until the first results arrive.
        await(driver, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // a second search, from the keyboard's search key: its rows replace the first's
        screen.getBinding().searchEt.setText("alexa");
        screen.getBinding().searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits on the view model's results first, then runs 300 ms so the adapter catches up
        // before it is counted.
        await(driver, () -> results.getViewModel().getResults().getValue().size() == 2);
        driver.run(Duration.ofMillis(300));
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View first = list.getChildAt(0);
        // Nearest first: measured from the phone's fix, Alexanderplatz is about 2.5 km away and
        // the shopping centre about 2.6 km, so Alexanderplatz takes row 0.
        assertEquals("Alexanderplatz", ((TextView) first.findViewById(com.pelmenix.ebike.module.main.R.id.contentTv)).getText().toString());

        // the picked place is shown on the map's panel, whose go hands it to navigation
        first.performClick();
        driver.run(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, screen.getBinding().pointRoot.getVisibility());
        assertEquals("Alexanderplatz", screen.getBinding().pointRoot.getBinding().pointTitleTv.getText().toString());
        // it leads the search's recent places, where a long press offers to delete it
        RecyclerView recent = screen.getBinding().lishiRv;
        // Recent places fill asynchronously once a place is picked.
        await(driver, () -> recent.getAdapter().getItemCount() == 1);
        assertEquals("Alexanderplatz", MapNavPlaceData.Companion.getSaveHistory().get(0).getName());
        recent.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recent.layout(0, 0, 480, 800);
        recent.getChildAt(0).performLongClick();
        // Confirming the dialog removes the entry from both the adapter and the stored history.
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        assertEquals(0, recent.getAdapter().getItemCount());
        assertTrue(MapNavPlaceData.Companion.getSaveHistory().isEmpty());

        screen.getBinding().pointRoot.getBinding().actionPointGo.performClick();
        MapNavActivity nav = (MapNavActivity) driver.run(Duration.ofMillis(500));
        // The navigation screen's view model receives the picked place's coordinates through
        // getOrigin.
        assertEquals(52.5219, nav.getViewModel().getOrigin().latitude(), 1e-6);
        assertEquals(13.4132, nav.getViewModel().getOrigin().longitude(), 1e-6);
    }

    private static String firstName(RecyclerView list) {
        // Reads the first row's name from the adapter's data. The casts are needed because the
        // adapter's element type is a wildcard.
        return ((MapNavPlaceData) ((com.welranor.adapter.recyclerview.common.CommonAdapter<?>) list.getAdapter()).getDatas().get(0)).getName();
    }

    @Test
    public void aSecondSearchRunsForTheNewText() throws Exception {
        StandInPlaces.know("Alexanderplatz", "Alexanderplatz 1, Berlin", 52.5219, 13.4132);
        StandInPlaces.know("Tiergarten", "Strasse des 17. Juni, Berlin", 52.5145, 13.3501);
        AppDriver driver = startWithPhoneFix("navsearch2");
        NavSearchActivity screen = search(driver, "alexa");
        RecyclerView list = screen.getResultFragment().getBinding().recyclerView.getRecyclerView();
        await(driver, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("Alexanderplatz", firstName(list));
        // a new text searched: its places replace the first search's
        Thread.sleep(600);
        screen.getBinding().searchEt.setText("tier");
        screen.getBinding().actionSearch.performClick();
        // Polls until the first row changes to the new search's place.
        await(driver, () -> "Tiergarten".equals(firstName(list)));
        assertEquals("Tiergarten", firstName(list));
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Object place : ((com.welranor.adapter.recyclerview.common.CommonAdapter<?>) list.getAdapter()).getDatas()) names.add(((MapNavPlaceData) place).getName());
        // The new search replaces the earlier rows rather than adding to them, so Alexanderplatz
        // must be gone.
        assertTrue(names.toString(), names.contains("Tiergarten") && !names.contains("Alexanderplatz"));
    }

    @Test
    public void theEndOfTheListLoadsTheSearchsNextPageOnce() throws Exception {
        // PAGE + 5 cafes are placed 0.001 degrees of latitude (about 111 m) apart, starting at the
        // phone's fix. The search therefore returns one full page and then a page of five.
        for (int i = 0; i < StandInPlaces.PAGE + 5; i++) StandInPlaces.know("Cafe " + i, "Street " + i, 52.5163 + i * 0.001, 13.3777);
        AppDriver driver = startWithPhoneFix("navmore");
        NavSearchActivity screen = search(driver, "cafe");
        RecyclerView list = screen.getResultFragment().getBinding().recyclerView.getRecyclerView();
        // Only the first page is loaded before any scrolling.
        await(driver, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == StandInPlaces.PAGE);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // scrolled to the end, again and again: the second page comes after the first, and nothing after it
        for (int i = 0; i < 20; i++) {
            // Laid out again on each pass because the adapter grows. Twenty scrolls to the end
            // give the list many chances to ask for more pages.
            list.layout(0, 0, 480, 800);
            list.scrollBy(0, 5000);
            Thread.sleep(50);
            driver.run(Duration.ofMillis(200));
        }
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Object place : ((com.welranor.adapter.recyclerview.common.CommonAdapter<?>) list.getAdapter()).getDatas()) names.add(((MapNavPlaceData) place).getName());
        assertEquals(StandInPlaces.PAGE + 5, names.size());
        // No name appears twice, so the second page was appended only once despite the repeated
        // scrolling.
        assertEquals(names.size(), new java.util.HashSet<>(names).size());
    }

    @Test
    public void aSearchWithoutAPhoneFixIsRefusedWithTheServicesMessage() throws Exception {
        AppDriver driver = startWithPhoneFix("nofix");
        // Clears only the saved LatLng, so the search has no centre to send.
        LocationUtils.INSTANCE.saveLatLng(null);
        NavSearchActivity screen = search(driver, "alexa");
        // The expected toast is the app's common request message followed by the search service's
        // error text in parentheses.
        String refused = screen.getString(com.pelmenix.ebike.module.main.R.string.okhttp_message_common)
                + "(Invalid request. Missing or invalid 'location' parameter.)";
        await(driver, () -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        // A refused search leaves the result list empty.
        assertEquals(0, screen.getResultFragment().getBinding().recyclerView.getRecyclerView().getAdapter().getItemCount());
    }
}
