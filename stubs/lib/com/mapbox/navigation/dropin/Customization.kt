// Stand-in for Mapbox Navigation drop-in UI (not served): the options, styles and binders a
// screen sets on the navigation view. The one-letter members are the ones the app calls.
package com.mapbox.navigation.dropin

import android.content.Context
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.navigation.dropin.actionbutton.ActionButtonDescription
import com.mapbox.navigation.dropin.map.MapViewBinder
import com.mapbox.navigation.ui.base.lifecycle.UIBinder
import com.mapbox.navigation.ui.maps.puck.LocationPuckOptions

class ViewOptionsCustomization {
    /** Whether the map is styled by the navigation view. */
    var showMapStyle: Boolean? = null
        private set

    /** Map scale bar settings. */
    var scalebarParams: ScalebarParams? = null
        private set

    fun B(enabled: Boolean) {
        showMapStyle = enabled
    }

    fun C(params: ScalebarParams) {
        scalebarParams = params
    }

    class ScalebarParams(val enabled: Boolean, val isMetric: Boolean, val textBorder: Boolean)

    class ScalebarParamsBuilder internal constructor(private val context: Context) {
        private var enabled = false
        private var metric = true
        private var border = false
        fun q(context: Context) = this
        fun b(enabled: Boolean) = apply { this.enabled = enabled }
        fun f(metric: Boolean) = apply { this.metric = metric }
        fun c(border: Boolean) = apply { this.border = border }
        fun a() = ScalebarParams(enabled, metric, border)
    }

    companion object {
        fun c(context: Context) = ScalebarParamsBuilder(context)
    }
}

class ViewStyleCustomization {
    /** Style resources of the round buttons, by button. */
    val buttonStyles = HashMap<String, Int>()
    var destinationMarker: PointAnnotationOptions? = null
        private set
    var locationPuckOptions: LocationPuckOptions? = null
        private set

    fun x(style: Int) { buttonStyles["audioGuidance"] = style }
    fun y(style: Int) { buttonStyles["cameraMode"] = style }
    fun C(style: Int) { buttonStyles["recenter"] = style }
    fun E(style: Int) { buttonStyles["startNavigation"] = style }
    fun A(style: Int) { buttonStyles["endNavigation"] = style }
    fun D(style: Int) { buttonStyles["routePreview"] = style }
    fun z(options: PointAnnotationOptions) { destinationMarker = options }
    fun B(options: LocationPuckOptions) { locationPuckOptions = options }
}

class ViewBinderCustomization {
    var mapViewBinder: MapViewBinder? = null
    var speedLimitBinder: UIBinder? = null
    var customActionButtons: List<ActionButtonDescription>? = null
}
