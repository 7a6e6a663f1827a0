// Stand-in for Mapbox Navigation (not served): where the rider is on the active route.
package com.mapbox.navigation.base.trip.model

import com.mapbox.api.directions.v5.models.LegStep
import com.mapbox.navigation.base.route.NavigationRoute

class RouteStepProgress(val stepIndex: Int, val distanceRemaining: Float, val distanceTraveled: Float)

class RouteLegProgress(val currentStepProgress: RouteStepProgress?, val upcomingStep: LegStep?)

class RouteProgress(
    val navigationRoute: NavigationRoute,
    val currentLegProgress: RouteLegProgress?,
    val distanceRemaining: Float,
    val distanceTraveled: Float,
)
