// Stand-in for the Mapbox Navigation drop-in view (not served): a map slot, a speed-limit slot,
// action buttons and an info panel; it goes from free drive to route preview (a start button) to
// active guidance (an end button) and tells its listeners; it attaches its screen to MapboxNavigationApp.
package com.mapbox.navigation.dropin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.mapbox.bindgen.Expected
import com.mapbox.maps.MapView
import com.mapbox.navigation.base.route.NavigationRoute
import com.mapbox.navigation.core.lifecycle.MapboxNavigationApp
import com.mapbox.navigation.core.lifecycle.MapboxNavigationObserver
import com.mapbox.navigation.dropin.databinding.MapboxInfoPanelHeaderRoutePreviewLayoutBinding
import com.mapbox.navigation.dropin.databinding.MapboxInfoPanelLayoutBinding
import com.mapbox.navigation.dropin.databinding.MapboxNavigationViewLayoutBinding
import com.mapbox.navigation.dropin.map.MapViewObserver
import com.mapbox.navigation.dropin.navigationview.NavigationViewListener
import java.util.concurrent.CopyOnWriteArraySet

class NavigationViewApiError(val message: String)

/** What a screen asks of the navigation view. */
class NavigationViewApi internal constructor(private val view: NavigationView) {
    /** Replays (simulates) the route instead of following the device. */
    fun a(enabled: Boolean) {
        view.replayEnabled = enabled
    }

    /** Shows the routes for preview; an empty list is an error. */
    fun b(routes: List<NavigationRoute>): Expected<NavigationViewApiError, Unit> {
        if (routes.isEmpty()) return Expected.error(NavigationViewApiError("No route to preview"))
        view.startRoutePreview(routes)
        return Expected.value(Unit)
    }

    fun startActiveGuidance() = view.startActiveGuidance()
    fun startFreeDrive() = view.startFreeDrive()
}

class NavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    enum class State { FreeDrive, RoutePreview, ActiveNavigation, Arrival }

    private val binding = MapboxNavigationViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    private val listeners = CopyOnWriteArraySet<NavigationViewListener>()
    private val mapObservers = CopyOnWriteArraySet<MapViewObserver>()
    private val options = ViewOptionsCustomization()
    private val styles = ViewStyleCustomization()
    private val binders = ViewBinderCustomization()
    private var speedObserver: MapboxNavigationObserver? = null
    private var routes: List<NavigationRoute> = emptyList()
    private val arrival: (NavigationRoute) -> Unit = { setState(State.Arrival) }

    val api = NavigationViewApi(this)
    /**
     * Only stored; nothing in this stub replays a route, so guidance always follows the device's
     * location.
     */
    var replayEnabled = false
        internal set
    var mapView: MapView? = null
        private set
    var state = State.FreeDrive
        private set

    /**
     * When setup() has not been called, no screen is attached, whereas the real view sets the app
     * up itself with default options.
     */
    init {
        bindMap()
        // The view keeps the navigation for its screen: a screen opened after an earlier one closed has one too.
        (context as? LifecycleOwner)?.let { if (MapboxNavigationApp.isSetup()) MapboxNavigationApp.c(it) }
    }

    fun addListener(listener: NavigationViewListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: NavigationViewListener) {
        listeners.remove(listener)
    }

    fun registerMapObserver(observer: MapViewObserver) {
        mapObservers.add(observer)
        mapView?.let { observer.onAttached(it) }
    }

    fun unregisterMapObserver(observer: MapViewObserver) {
        mapObservers.remove(observer)
    }

    fun customizeViewOptions(block: ViewOptionsCustomization.() -> Unit) = options.block()

    fun customizeViewStyles(block: ViewStyleCustomization.() -> Unit) = styles.block()

    fun customizeViewBinders(block: ViewBinderCustomization.() -> Unit) {
        binders.block()
        bindMap()
        binders.speedLimitBinder?.let { binder ->
            speedObserver?.let { MapboxNavigationApp.unregisterObserver(it) }
            binding.speedLimitLayout.removeAllViews()
            speedObserver = binder.bind(binding.speedLimitLayout).also { MapboxNavigationApp.registerObserver(it) }
        }
        binders.customActionButtons?.let { buttons ->
            binding.actionListLayout.removeAllViews()
            val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            buttons.forEach { column.addView(it.view) }
            binding.actionListLayout.addView(column)
        }
    }

    private fun bindMap() {
        val old = mapView
        val map = binders.mapViewBinder?.getMapView(context) ?: if (old == null) MapView(context) else return
        old?.let { o -> mapObservers.forEach { it.onDetached(o) } }
        binding.mapViewLayout.removeAllViews()
        binding.mapViewLayout.addView(map, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mapView = map
        mapObservers.forEach { it.onAttached(map) }
    }

    internal fun startRoutePreview(routes: List<NavigationRoute>) {
        this.routes = routes
        binding.infoPanelLayout.removeAllViews()
        val panel = MapboxInfoPanelLayoutBinding.inflate(LayoutInflater.from(context), binding.infoPanelLayout, true)
        val holder = ConstraintLayout(context)
        panel.infoPanelHeader.addView(holder)
        val header = MapboxInfoPanelHeaderRoutePreviewLayoutBinding.inflate(LayoutInflater.from(context), holder)
        val route = routes.first().directionsRoute
        header.tripProgressLayout.addView(TextView(context).apply {
            text = String.format("%.1f km · %d min", route.distance() / 1000.0, Math.round(route.duration() / 60.0))
        })
        header.startNavigationContainer.addView(Button(context).apply {
            text = "Start"
            setOnClickListener { startActiveGuidance() }
        })
        setState(State.RoutePreview)
    }

    internal fun startActiveGuidance() {
        val navigation = MapboxNavigationApp.current() ?: return
        if (routes.isEmpty()) return
        navigation.registerArrivalObserver(arrival)
        // Nothing draws the route or moves the camera; only the navigation's routes and this
        // view's state change, unlike the real view.
        navigation.setNavigationRoutes(routes)
        binding.infoPanelLayout.removeAllViews()
        binding.infoPanelLayout.addView(Button(context).apply {
            text = "End"
            setOnClickListener { startFreeDrive() }
        })
        setState(State.ActiveNavigation)
    }

    internal fun startFreeDrive() {
        MapboxNavigationApp.current()?.let {
            it.unregisterArrivalObserver(arrival)
            it.setNavigationRoutes(emptyList())
        }
        routes = emptyList()
        binding.infoPanelLayout.removeAllViews()
        setState(State.FreeDrive)
    }

    private fun setState(newState: State) {
        state = newState
        listeners.forEach {
            when (newState) {
                State.FreeDrive -> it.onFreeDrive()
                State.RoutePreview -> it.onRoutePreview()
                State.ActiveNavigation -> it.onActiveNavigation()
                State.Arrival -> it.onArrival()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        speedObserver?.let { MapboxNavigationApp.unregisterObserver(it) }
        speedObserver = null
        MapboxNavigationApp.current()?.unregisterArrivalObserver(arrival)
    }
}
