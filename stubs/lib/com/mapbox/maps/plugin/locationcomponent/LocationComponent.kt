// Stand-in for the Mapbox Maps location component (not served): takes positions from a
// location provider and keeps the last one as the puck's position.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap

interface LocationConsumer {
    fun onLocationUpdated(vararg location: Point)
}

interface LocationProvider {
    fun registerLocationConsumer(locationConsumer: LocationConsumer)
    fun unRegisterLocationConsumer(locationConsumer: LocationConsumer)
}

class LocationComponentPlugin internal constructor(private val map: MapboxMap) : LocationConsumer {
    private var provider: LocationProvider? = null

    /** Last position the provider gave. */
    var puckPosition: Point? = null
        private set

    fun setLocationProvider(locationProvider: LocationProvider?) {
        provider?.unRegisterLocationConsumer(this)
        provider = locationProvider
        locationProvider?.registerLocationConsumer(this)
    }

    override fun onLocationUpdated(vararg location: Point) {
        // Only stores the last point; unlike the real component, no puck is drawn on the map.
        puckPosition = location.lastOrNull() ?: puckPosition
    }
}

val MapView.location: LocationComponentPlugin
    get() = getPlugin<LocationComponentPlugin>("MAPBOX_LOCATION_COMPONENT_PLUGIN_ID")!!
