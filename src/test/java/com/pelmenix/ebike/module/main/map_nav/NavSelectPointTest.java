/*
 * Covers one path from the search screen into the select-point screen, with the platform geocoder
 * shadowed by StandInGeocoder, which answers with the address registered through know. The map
 * type is switched while the screen is open, so its map helper is swapped, and the test checks
 * that the camera listener survives each swap. A camera move is simulated by calling the helper's
 * callbacks directly. The bottom panel then shows the geocoded address, and picking the dialog's
 * first choice stores the point as home and relabels the save button.
 */
package com.pelmenix.ebike.module.main.map_nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.app.Dialog;
import android.location.Address;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.common.utils.jump.RouterJump;
import com.pelmenix.ebike.common.utils.map.AbsMapView;
import com.pelmenix.ebike.common.utils.map.MapUtils;
import com.pelmenix.ebike.common.utils.map.gao.GaoMapHelp;
import com.pelmenix.ebike.common.utils.map.google.GoogleMapHelp;
import com.pelmenix.ebike.common.utils.map.MyCameraPosition;
import com.pelmenix.ebike.common.utils.map.MyLatLng;
import com.pelmenix.ebike.module.login.Accounts;
import com.pelmenix.ebike.module.main.mode.javabean.MapNavPlaceData;
import com.pelmenix.ebike.module.main.view.activity.map_nav.NavSearchActivity;
import com.pelmenix.ebike.module.main.view.activity.map_nav.NavSelectPointActivity;
import com.pelmenix.ebike.module.main.widget.NavBottomPlacesView;
import com.pelmenix.ebike.stubs.geo.StandInGeocoder;
import java.time.Duration;
import java.util.Locale;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Picking a navigation point on the map, reached from the search screen: the point under the map's centre is looked up and saved as home. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInGeocoder.class)
public class NavSelectPointTest {
    @Test
    public void aPointDraggedToIsLookedUpAndSavedAsHome() throws Exception {
        AppDriver driver = Accounts.start();
        Accounts.signedIn(driver, "selectpoint" + (System.nanoTime() % 1_000_000));
        // Type 1 at start, so the screen first opens on GoogleMapHelp before being switched.
        MapUtils.INSTANCE.setMapType(1);
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "Alexanderplatz 1");
        address.setAddressLine(1, "10178 Berlin");
        address.setLatitude(52.5219);
        address.setLongitude(13.4132);
        StandInGeocoder.know(address);

        // the search screen's "choose on the map" card, bound through its group, opens the screen
        RouterJump.INSTANCE.openNavSearch();
        NavSearchActivity search = (NavSearchActivity) driver.run(Duration.ofSeconds(1));
        search.getBinding().actionChoose.performClick();
        NavSelectPointActivity screen = (NavSelectPointActivity) driver.run(Duration.ofSeconds(1));
        // opened on Google's map, switched to AMap (the test panel's map row) with the screen open
        MapUtils.INSTANCE.setMapType(2);
        // One second lets the map view replace its helper after the type change.
        driver.run(Duration.ofSeconds(1));
        assertTrue(screen.getBinding().mapView.mapViewHelp instanceof GaoMapHelp);
        // the map SDK reports the user's drag; its renderer cannot run here
        MyLatLng target = new MyLatLng(52.5220, 13.4135);
        // Cast after the switch, so these callbacks belong to the GaoMapHelp that is now in place.
        AbsMapView help = (AbsMapView) screen.getBinding().mapView.mapViewHelp;
        for (Function1<MyCameraPosition, kotlin.Unit> call : help.getCameraChangeCallbacks()) {
            call.invoke(new MyCameraPosition(target, 16f, 0f, 0f, true));
        }
        NavBottomPlacesView panel = screen.getBinding().pointRoot;
        // the look-up runs on an IO thread
        for (int i = 0; i < 50 && panel.getBinding().pointTitleTv.getText().length() == 0; i++) {
            Thread.sleep(20);
            driver.run(Duration.ofMillis(100));
        }
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("Alexanderplatz 1", panel.getBinding().pointTitleTv.getText().toString());
        // The address's two lines go to the panel's title and details in order.
        assertEquals("10178 Berlin", panel.getBinding().pointDetailsTv.getText().toString());

        panel.getBinding().actionPointSave.performClick();
        // Save opens a dialog that offers a list of choices.
        driver.run(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's list uses an id from the common module's R. It is laid out so that its rows
        // exist to be clicked.
        RecyclerView choices = dialog.findViewById(com.pelmenix.ebike.common.R.id.recycleView);
        choices.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        choices.layout(0, 0, 480, 800);
        choices.getChildAt(0).performClick();
        driver.run(Duration.ofSeconds(1));

        MapNavPlaceData home = MapNavPlaceData.Companion.getSaveHome();
        // Home keeps the dragged target's latitude, 52.5220, not the geocoder's 52.5219. A
        // tolerance of 1e-9 tells the two apart.
        assertEquals(target.getLatitude(), home.getGpsLatLng().getLatitude(), 1e-9);
        assertEquals("Alexanderplatz 1", home.getName());
        // Once the place is saved as home, the save button carries the home label.
        assertEquals(screen.getString(com.pelmenix.ebike.module.main.R.string.main_nav_home),
                panel.getBinding().actionPointSave.getText().toString());

        // and back to Google's, which keeps the screen's camera listener
        MapUtils.INSTANCE.setMapType(1);
        driver.run(Duration.ofSeconds(1));
        assertTrue(screen.getBinding().mapView.mapViewHelp instanceof GoogleMapHelp);
        // Exactly one callback means the listener was moved to the new helper without being added
        // a second time.
        assertEquals(1, ((AbsMapView) screen.getBinding().mapView.mapViewHelp).getCameraChangeCallbacks().size());
    }
}
