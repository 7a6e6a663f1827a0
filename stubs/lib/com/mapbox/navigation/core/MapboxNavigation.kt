// Stand-in for Mapbox Navigation (not served): a router that joins the requested points with
// straight legs, and a trip session that follows the device's location along the active route.
package com.mapbox.navigation.core

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.api.directions.v5.models.LegStep
import com.mapbox.api.directions.v5.models.RouteLeg
import com.mapbox.api.directions.v5.models.RouteOptions
import com.mapbox.api.directions.v5.models.StepManeuver
import com.mapbox.geojson.Point
import com.mapbox.navigation.base.options.NavigationOptions
import com.mapbox.navigation.base.route.NavigationRoute
import com.mapbox.navigation.base.route.NavigationRouterCallback
import com.mapbox.navigation.base.route.RouterFailure
import com.mapbox.navigation.base.route.RouterOrigin
import com.mapbox.navigation.base.trip.model.RouteLegProgress
import com.mapbox.navigation.base.trip.model.RouteProgress
import com.mapbox.navigation.base.trip.model.RouteStepProgress
import com.mapbox.navigation.core.trip.session.LocationMatcherResult
import com.mapbox.navigation.core.trip.session.LocationObserver
import com.mapbox.navigation.core.trip.session.RouteProgressObserver
import java.util.concurrent.CopyOnWriteArraySet

class MapboxNavigation(val navigationOptions: NavigationOptions) {
    private val context: Context = navigationOptions.applicationContext
    private val handler = Handler(Looper.getMainLooper())
    private val locationObservers = CopyOnWriteArraySet<LocationObserver>()
    private val progressObservers = CopyOnWriteArraySet<RouteProgressObserver>()
    private val arrivalObservers = CopyOnWriteArraySet<(NavigationRoute) -> Unit>()
    private var nextRequestId = 1L
    private var sessionStarted = false
    private var arrived = false

    /** The route being followed; empty in free drive. */
    var navigationRoutes: List<NavigationRoute> = emptyList()
        private set

    var lastLocation: Location? = null
        private set

    /**
     * Plans a route through the request's points, one straight step between each pair, and hands
     * it to the callback on the main thread. Fewer than two points is a failure.
     */
    fun requestRoutes(routeOptions: RouteOptions, callback: NavigationRouterCallback): Long {
        // No request goes to the Directions API as with the real router: the route is built on the
        // device and delivered on a later turn of the main loop.
        val id = nextRequestId++
        handler.post {
            val points = routeOptions.coordinates()
            if (points.size < 2) {
                callback.onFailure(listOf(RouterFailure("A route needs an origin and a destination")), routeOptions)
            } else {
                callback.onRoutesReady(listOf(NavigationRoute(buildRoute(routeOptions, points), routeOptions)), RouterOrigin.Offboard)
            }
        }
        return id
    }

    private fun buildRoute(options: RouteOptions, points: List<Point>): DirectionsRoute {
        // Durations are distance over a fixed speed per profile, not the service's estimates: 1000
        // m cycling gives 1000 / 4.5, about 222 s.
        val speed = when (options.profile()) {
            "walking" -> 1.4
            "cycling" -> 4.5
            else -> 11.0
        }
        val steps = ArrayList<LegStep>()
        for (i in 0 until points.size - 1) {
            val distance = distance(points[i], points[i + 1])
            val bearing = bearing(points[i], points[i + 1])
            val (type, modifier) = if (i == 0) "depart" to null
            else "turn" to turnModifier(bearing(points[i - 1], points[i]), bearing)
            steps += step(points[i], distance, distance / speed, type, modifier, bearing)
        }
        steps += step(points.last(), 0.0, 0.0, "arrive", null, 0.0)
        val total = steps.sumOf { it.distance() }
        val leg = RouteLeg.builder().distance(total).duration(total / speed).steps(steps).summary("").build()
        return DirectionsRoute.builder()
            .distance(total).duration(total / speed).weight(total / speed).weightName("duration")
            .legs(listOf(leg)).routeOptions(options).build()
    }

    private fun step(at: Point, distance: Double, duration: Double, type: String, modifier: String?, bearing: Double): LegStep {
        val maneuver = StepManeuver.builder()
            .rawLocation(doubleArrayOf(at.longitude(), at.latitude()))
            .type(type).modifier(modifier).bearingAfter(bearing).instruction(type).build()
        // Every step says cycling mode and right-hand driving whatever the profile, unlike routes
        // from the real service.
        return LegStep.builder().distance(distance).duration(duration).maneuver(maneuver)
            .mode("cycling").weight(duration).drivingSide("right").build()
    }

    private fun turnModifier(before: Double, after: Double): String {
        val turn = ((after - before + 540.0) % 360.0) - 180.0
        return when {
            turn > 150 || turn < -150 -> "uturn"
            turn > 100 -> "sharp right"
            turn > 30 -> "right"
            turn > 10 -> "slight right"
            turn < -100 -> "sharp left"
            turn < -30 -> "left"
            turn < -10 -> "slight left"
            else -> "straight"
        }
    }

    /** Starts following the first route; an empty list goes back to free drive. */
    fun setNavigationRoutes(routes: List<NavigationRoute>) {
        navigationRoutes = routes
        arrived = false
        // Unlike the real class, setting routes or registering a location or progress observer
        // starts the trip session by itself.
        startTripSession()
        lastLocation?.let { onLocation(it) }
    }

    fun registerLocationObserver(observer: LocationObserver) {
        locationObservers.add(observer)
        startTripSession()
        lastLocation?.let {
            observer.onNewRawLocation(it)
            observer.onNewLocationMatcherResult(LocationMatcherResult(it))
        }
    }

    fun unregisterLocationObserver(observer: LocationObserver) {
        locationObservers.remove(observer)
    }

    fun registerRouteProgressObserver(observer: RouteProgressObserver) {
        progressObservers.add(observer)
        startTripSession()
    }

    fun unregisterRouteProgressObserver(observer: RouteProgressObserver) {
        progressObservers.remove(observer)
    }

    /** Called once when the rider reaches the end of the active route. */
    fun registerArrivalObserver(observer: (NavigationRoute) -> Unit) {
        // The real API takes an ArrivalObserver with callbacks for each stop and the final
        // destination; here a plain function is called once, when under 15 m of the route remains.
        arrivalObservers.add(observer)
    }

    fun unregisterArrivalObserver(observer: (NavigationRoute) -> Unit) {
        arrivalObservers.remove(observer)
    }

    private val engineCallback = object : LocationEngineCallback<LocationEngineResult> {
        override fun onSuccess(result: LocationEngineResult?) {
            result?.lastLocation?.let { handler.post { onLocation(it) } }
        }

        override fun onFailure(exception: Exception) {}
    }

    private val androidListener = LocationListener { handler.post { onLocation(it) } }

    @SuppressLint("MissingPermission")
    fun startTripSession() {
        if (sessionStarted) return
        sessionStarted = true
        val engine = navigationOptions.locationEngine
        runCatching {
            if (engine != null) {
                engine.requestLocationUpdates(
                    LocationEngineRequest.Builder(1000L).build(), engineCallback, Looper.getMainLooper()
                )
                engine.getLastLocation(engineCallback)
            } else {
                val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                manager.getProviders(true).forEach { provider ->
                    manager.getLastKnownLocation(provider)?.let { lastLocation = lastLocation ?: it }
                    manager.requestLocationUpdates(provider, 1000L, 0f, androidListener, Looper.getMainLooper())
                }
            }
        }
    }

    fun stopTripSession() {
        if (!sessionStarted) return
        sessionStarted = false
        runCatching {
            navigationOptions.locationEngine?.removeLocationUpdates(engineCallback)
                ?: (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(androidListener)
        }
    }

    fun onDestroy() {
        stopTripSession()
        locationObservers.clear()
        progressObservers.clear()
        arrivalObservers.clear()
    }

    private fun onLocation(location: Location) {
        lastLocation = location
        locationObservers.forEach {
            it.onNewRawLocation(location)
            // The matcher result carries the raw location unchanged, where the real trip session
            // snaps it to the road.
            it.onNewLocationMatcherResult(LocationMatcherResult(location))
        }
        val route = navigationRoutes.firstOrNull() ?: return
        val progress = progressOf(route, Point.fromLngLat(location.longitude, location.latitude))
        progressObservers.forEach { it.onRouteProgressChanged(progress) }
        if (!arrived && progress.distanceRemaining < ARRIVAL_METERS) {
            arrived = true
            arrivalObservers.forEach { it(route) }
        }
    }

    /** The step whose straight segment lies nearest the position, and what is left of it and of the route. */
    private fun progressOf(route: NavigationRoute, at: Point): RouteProgress {
        val steps = route.directionsRoute.legs()!!.first().steps()!!
        val ends = steps.map { Point.fromLngLat(it.maneuver().location().longitude(), it.maneuver().location().latitude()) }
        var best = 0
        var bestDistance = Double.MAX_VALUE
        for (i in 0 until ends.size - 1) {
            val d = distanceToSegment(at, ends[i], ends[i + 1])
            if (d < bestDistance) {
                bestDistance = d
                best = i
            }
        }
        val stepLeft = if (ends.size > 1) distance(at, ends[best + 1]) else 0.0
        val stepLength = steps[best].distance()
        val later = steps.drop(best + 1).sumOf { it.distance() }
        val total = route.directionsRoute.distance()
        val remaining = stepLeft + later
        val stepProgress = RouteStepProgress(best, stepLeft.toFloat(), (stepLength - stepLeft).coerceAtLeast(0.0).toFloat())
        return RouteProgress(
            route,
            RouteLegProgress(stepProgress, steps.getOrNull(best + 1)),
            remaining.toFloat(),
            (total - remaining).coerceAtLeast(0.0).toFloat(),
        )
    }

    private fun distanceToSegment(p: Point, a: Point, b: Point): Double {
        // flat projection around a: metres east/north
        val k = Math.cos(Math.toRadians(a.latitude()))
        val bx = (b.longitude() - a.longitude()) * k
        val by = b.latitude() - a.latitude()
        val px = (p.longitude() - a.longitude()) * k
        val py = p.latitude() - a.latitude()
        val len = bx * bx + by * by
        val t = if (len == 0.0) 0.0 else ((px * bx + py * by) / len).coerceIn(0.0, 1.0)
        val x = a.longitude() + t * (b.longitude() - a.longitude())
        val y = a.latitude() + t * (b.latitude() - a.latitude())
        return distance(p, Point.fromLngLat(x, y))
    }

    companion object {
        private const val ARRIVAL_METERS = 15f

        /** Great-circle distance in metres. */
        fun distance(a: Point, b: Point): Double {
            val r = 6371008.8
            val dLat = Math.toRadians(b.latitude() - a.latitude())
            val dLon = Math.toRadians(b.longitude() - a.longitude())
            val h = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                    Math.cos(Math.toRadians(a.latitude())) * Math.cos(Math.toRadians(b.latitude())) *
                    Math.sin(dLon / 2) * Math.sin(dLon / 2)
            return 2 * r * Math.asin(Math.sqrt(h))
        }

        fun bearing(a: Point, b: Point): Double {
            val lat1 = Math.toRadians(a.latitude())
            val lat2 = Math.toRadians(b.latitude())
            val dLon = Math.toRadians(b.longitude() - a.longitude())
            val y = Math.sin(dLon) * Math.cos(lat2)
            val x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon)
            return (Math.toDegrees(Math.atan2(y, x)) + 360.0) % 360.0
        }
    }
}
