// Stand-in for Mapbox Navigation (not served): routes and the router's callback.
package com.mapbox.navigation.base.route

import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.api.directions.v5.models.RouteOptions

class NavigationRoute(val directionsRoute: DirectionsRoute, val routeOptions: RouteOptions) {
    /**
     * The index part is always 0 here; the real id uses the route's index.
     */
    val id: String = "${routeOptions.requestUuid()}#0"
}

enum class RouterOrigin { Offboard, Onboard, Custom }

class RouterFailure(val message: String, val throwable: Throwable? = null) {
    override fun toString() = "RouterFailure(message=$message)"
}

interface NavigationRouterCallback {
    fun onRoutesReady(routes: List<NavigationRoute>, routerOrigin: RouterOrigin)
    fun onFailure(reasons: List<RouterFailure>, routeOptions: RouteOptions)
    fun onCanceled(routeOptions: RouteOptions, routerOrigin: RouterOrigin)
}
