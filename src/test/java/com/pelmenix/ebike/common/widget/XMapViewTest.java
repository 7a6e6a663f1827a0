/*
 * Builds an XMapView inside a resumed AppCompatActivity with location on and permissions granted,
 * then drives its helper, mapViewHelp, which is chosen from the map type held in MapUtils. The
 * tests check the location-mode cycle of startLocation and how pause and resume affect it. They
 * also check that work queued with afterMapReady, and the touch setting, follow the view onto a
 * new helper when the map type changes.
 */
package com.pelmenix.ebike.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import androidx.appcompat.app.AppCompatActivity;
import com.pelmenix.ebike.common.utils.map.MapLocationType;
import com.pelmenix.ebike.common.utils.map.MapUtils;
import com.pelmenix.ebike.common.utils.map.gao.GaoMapHelp;
import com.pelmenix.ebike.common.utils.map.google.GoogleMapHelp;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The map view that screens put in their layouts: its helper per map type, location modes and touch. */
@RunWith(RobolectricTestRunner.class)
public class XMapViewTest {
    private ActivityController<AppCompatActivity> host;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the view is attached to
        // a running screen.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        LocationManager manager = (LocationManager) host.get().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(host.get().getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * The map type is set on MapUtils before the view is built, since the helper is picked from
     * it. The looper is then drained so the view's setup finishes.
     */
    private XMapView show(int mapType) {
        MapUtils.INSTANCE.setMapType(mapType);
        XMapView view = new XMapView(host.get());
        host.get().setContentView(view);
        ShadowLooper.idleMainLooper();
        return view;
    }

    @Test
    public void locateButtonTogglesBetweenFollowingAndThe3dViewAndPauseStopsIt() {
        XMapView view = show(2);
        // Without an explicit type, startLocation cycles: the first call gives MOVE_MAP_ROTATE_3D
        // and the next MOVE_MAP_ROTATE. An explicit type is taken as given.
        view.startLocation(null, null);
        assertEquals(MapLocationType.MOVE_MAP_ROTATE_3D, view.mapViewHelp.getLocationType());
        view.startLocation(null, null);
        assertEquals(MapLocationType.MOVE_MAP_ROTATE, view.mapViewHelp.getLocationType());
        view.startLocation(MapLocationType.MOVE_ONE, null);
        assertEquals(MapLocationType.MOVE_ONE, view.mapViewHelp.getLocationType());

        view.startLocation(null, null);
        // Pausing the activity clears the location type, and resuming brings back
        // MOVE_MAP_ROTATE_3D.
        host.pause();
        assertNull(view.mapViewHelp.getLocationType());
        host.resume();
        assertEquals(MapLocationType.MOVE_MAP_ROTATE_3D, view.mapViewHelp.getLocationType());
    }

    @Test
    public void workWaitsForTheMapAndMovesToTheHelperOfANewMapType() {
        // Type 1 gives GoogleMapHelp, and type 2 gives GaoMapHelp.
        XMapView view = show(1);
        assertTrue(view.mapViewHelp instanceof GoogleMapHelp);
        List<String> ran = new ArrayList<>();
        // Google's map never comes up without Play services: the work waits
        view.afterMapReady(true, help -> { ran.add("ready"); return kotlin.Unit.INSTANCE; });
        // Touch is turned off before the map is ready, and the queued work has not run yet.
        view.setTouchEnable(false);
        assertTrue(ran.isEmpty());
        long now = SystemClock.uptimeMillis();
        // With touch off, the helper still reports the down event as handled.
        assertTrue(view.mapViewHelp.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0)));

        // Changing the type on MapUtils after the view exists swaps the helper in place once the
        // looper runs.
        MapUtils.INSTANCE.setMapType(2);
        ShadowLooper.idleMainLooper();
        assertTrue(view.mapViewHelp instanceof GaoMapHelp);
        // The queued work runs once, on the new helper, and touch stays off. The view holds a
        // single child, so the old map view is replaced rather than kept beside the new one.
        assertEquals(List.of("ready"), ran);
        assertFalse(view.isTouchEnable());
        assertEquals(1, view.getChildCount());
    }
}
