// Stand-in for the Mapbox Maps SDK (not served): a plain map view that draws nothing and keeps
// its camera, with only the members the app calls.
package com.mapbox.maps

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import com.mapbox.geojson.Point

class ResourceOptions(val accessToken: String)

class ResourceOptionsManager private constructor(val resourceOptions: ResourceOptions) {
    companion object {
        /**
         * A null token becomes an empty string here, while the real getDefault looks the token up
         * in the app's resources.
         */
        fun getDefault(context: Context, token: String?): ResourceOptionsManager =
            ResourceOptionsManager(ResourceOptions(token ?: ""))
    }
}

class MapInitOptions(val context: Context, val resourceOptions: ResourceOptions)

class CameraState(val center: Point, val zoom: Double, val bearing: Double, val pitch: Double)

class CameraOptions private constructor(
    val center: Point?, val zoom: Double?, val bearing: Double?, val pitch: Double?,
) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null
        private var bearing: Double? = null
        private var pitch: Double? = null
        fun center(center: Point?) = apply { this.center = center }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun bearing(bearing: Double?) = apply { this.bearing = bearing }
        fun pitch(pitch: Double?) = apply { this.pitch = pitch }
        fun build() = CameraOptions(center, zoom, bearing, pitch)
    }
}

/** The map: keeps the camera; moves fire the move listeners added with addOnMoveListener. */
class MapboxMap internal constructor() {
    var cameraState: CameraState = CameraState(Point.fromLngLat(0.0, 0.0), 0.0, 0.0, 0.0)
        private set
    /**
     * Nothing in this stub calls these listeners, because the view handles no gestures; the real
     * map calls them while the user drags it.
     */
    internal val moveListeners = ArrayList<com.mapbox.maps.plugin.gestures.OnMoveListener>()

    fun setCamera(options: CameraOptions) {
        cameraState = CameraState(
            options.center ?: cameraState.center,
            options.zoom ?: cameraState.zoom,
            options.bearing ?: cameraState.bearing,
            options.pitch ?: cameraState.pitch,
        )
    }
}

/** A plain grey view standing for the map. */
class MapView(context: Context, val mapInitOptions: MapInitOptions) : FrameLayout(context) {
    constructor(context: Context) : this(context, MapInitOptions(context, ResourceOptions("")))

    val mapboxMap = MapboxMap()
    internal val plugins = HashMap<String, Any>()

    init {
        // Only a grey background is drawn, where the real MapView renders the map style.
        setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF))
        plugins["MAPBOX_LOGO_PLUGIN_ID"] = com.mapbox.maps.plugin.logo.LogoViewPlugin()
        plugins["MAPBOX_ATTRIBUTION_PLUGIN_ID"] = com.mapbox.maps.plugin.attribution.AttributionViewPlugin()
        plugins["MAPBOX_COMPASS_PLUGIN_ID"] = com.mapbox.maps.plugin.compass.CompassPlugin()
        plugins["MAPBOX_LOCATION_COMPONENT_PLUGIN_ID"] = com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin(mapboxMap)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getPlugin(id: String): T? = plugins[id] as T?

    fun onDestroy() {
        plugins.values.filterIsInstance<com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin>()
            .forEach { it.setLocationProvider(null) }
    }
}
