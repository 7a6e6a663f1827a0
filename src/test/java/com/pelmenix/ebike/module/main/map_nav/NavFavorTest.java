/*
 * Tests the favourites screen using places written through MapNavPlaceData's own save methods
 * instead of the UI. openFavourites starts the screen directly with an Intent and lays out its
 * list, and rows are then read through the item binding. One test checks that saving a place as
 * home removes it from favourites, and that a delete empties both the adapter and the stored list.
 * The other checks that the distance text is computed from the phone's current saved location and
 * not from the one in use when the place was kept.
 */
package com.pelmenix.ebike.module.main.map_nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.common.utils.map.MyLatLng;
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils;
import com.pelmenix.ebike.module.main.databinding.MainItemNavFavorBinding;
import com.pelmenix.ebike.module.main.mode.javabean.MapNavPlaceData;
import com.pelmenix.ebike.module.main.view.activity.map_nav.NavFavorActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The saved favourite places: listed with their names, and deleted from the list and the store. */
@RunWith(RobolectricTestRunner.class)
public class NavFavorTest {
    /**
     * Builds a place with only an id, name, coordinates and city. The remaining fields are empty,
     * zero or null. Reusing id "a" below is what lets saveHome match the stored favourite.
     */
    private static MapNavPlaceData place(String id, String name, double lat, double lng) {
        MapNavPlaceData.Geometry geometry = new MapNavPlaceData.Geometry(new MapNavPlaceData.Geometry.Location(lat, lng));
        return new MapNavPlaceData(id, "", geometry, name, 0, null, 0, "Berlin");
    }

    /** Opens the favourites screen and lays its list out. */
    private static RecyclerView openFavourites(AppDriver driver) throws Exception {
        // Started directly rather than through the router, so these tests need no sign-in.
        NavFavorActivity screen = (NavFavorActivity) driver.start(new Intent(driver.app, NavFavorActivity.class));
        driver.run(Duration.ofSeconds(1));
        RecyclerView list = screen.getBinding().recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        // Without this measure and layout pass the RecyclerView has no child views, and
        // getChildAt(0) would return null.
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void favouritesAreListedAndADeletedOneIsGoneForGood() throws Exception {
        AppDriver driver = new AppDriver();
        driver.launch();
        // Six seconds of looper time let the app's launch finish before the place stores are
        // written.
        driver.run(Duration.ofSeconds(6));
        place("a", "Alexanderplatz", 52.5219, 13.4132).saveFavor();
        place("b", "Brandenburger Tor", 52.5163, 13.3777).saveFavor();
        // a place saved as home leaves the favourites
        place("a", "Alexanderplatz", 52.5219, 13.4132).saveHome();

        RecyclerView list = openFavourites(driver);
        // Only one row is shown, because "a" went to home and left Brandenburger Tor as the only
        // favourite.
        assertEquals(1, list.getChildCount());
        MainItemNavFavorBinding row = MainItemNavFavorBinding.bind(list.getChildAt(0));
        assertEquals("Brandenburger Tor", row.placesView.getBinding().pointTitleTv.getText().toString());

        // The delete has no confirmation dialog here, so a single looper run is enough before
        // checking.
        row.actionClose.performClick();
        driver.run(Duration.ofSeconds(1));
        assertEquals(0, list.getAdapter().getItemCount());
        // The delete reaches the stored favourites, not just the adapter.
        assertTrue(MapNavPlaceData.Companion.getSaveFavor().isEmpty());
    }

    @Test
    public void aFavouritesDistanceIsFromWhereThePhoneIsNow() throws Exception {
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.run(Duration.ofSeconds(6));
        // its distance was shown from Alexanderplatz when it was kept
        MapNavPlaceData tor = place("b", "Brandenburger Tor", 52.5163, 13.3777);
        // Computes a distance from Alexanderplatz before saving, so the stored place may carry a
        // distance that is out of date.
        tor.getJuli(new MyLatLng(52.5219, 13.4132));
        tor.saveFavor();
        // the phone is now in the Tiergarten
        MyLatLng here = new MyLatLng(52.5145, 13.3501);
        // This saved location is the current position that the favourites screen reads.
        LocationUtils.INSTANCE.saveLatLng(here);

        RecyclerView list = openFavourites(driver);
        MainItemNavFavorBinding row = MainItemNavFavorBinding.bind(list.getChildAt(0));
        // The expected text comes from a fresh place with the same coordinates measured from here,
        // so the test does not depend on the distance format. The row has to match this value, not
        // the one computed at save time.
        assertEquals(place("b", "Brandenburger Tor", 52.5163, 13.3777).getJuli(here),
                row.placesView.getBinding().pointJuliTv.getText().toString());
    }
}
