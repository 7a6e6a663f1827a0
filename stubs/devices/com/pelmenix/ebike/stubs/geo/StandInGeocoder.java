// Stand-in for the phone's geocoding service (a device service Robolectric leaves empty): a shadow of
// android.location.Geocoder that answers reverse look-ups from an address book of known places.
package com.pelmenix.ebike.stubs.geo;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(Geocoder.class)
public class StandInGeocoder {
    /** How far from a known place a point may be and still be given its address. */
    public static final float REACH_METRES = 250f;

    private static final List<Address> places = new ArrayList<>();

    /** Adds a place the service knows; its latitude and longitude must be set. */
    public static void know(Address place) {
        places.add(place);
    }

    /**
     * Fixed true here, while the real Geocoder reports whether the device has a geocoding backend,
     * which can be false.
     */
    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    /** The known places within reach of the point, nearest first, at most maxResults. */
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // Unlike the real Geocoder, coordinates out of range get no IllegalArgumentException.
        List<Address> found = new ArrayList<>();
        for (Address place : places) {
            if (distance(latitude, longitude, place) <= REACH_METRES) found.add(place);
        }
        found.sort((a, b) -> Float.compare(distance(latitude, longitude, a), distance(latitude, longitude, b)));
        return found.size() > maxResults ? new ArrayList<>(found.subList(0, maxResults)) : found;
    }

    private static float distance(double latitude, double longitude, Address place) {
        float[] out = new float[1];
        Location.distanceBetween(latitude, longitude, place.getLatitude(), place.getLongitude(), out);
        return out[0];
    }

    @Resetter
    public static void reset() {
        places.clear();
    }
}
