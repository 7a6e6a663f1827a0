// Stand-in for Mapbox Navigation drop-in UI (not served): who makes the map view and who hears
// that it is attached.
package com.mapbox.navigation.dropin.map

import android.content.Context
import com.mapbox.maps.MapView

abstract class MapViewBinder {
    abstract fun getMapView(context: Context): MapView

    /** Whether the navigation view styles the map itself. */
    open fun l(): Boolean = true
}

abstract class MapViewObserver {
    open fun onAttached(mapView: MapView) {}
    open fun onDetached(mapView: MapView) {}
}
