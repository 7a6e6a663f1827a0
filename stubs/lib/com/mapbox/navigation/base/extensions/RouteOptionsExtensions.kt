// Stand-in for Mapbox Navigation (not served): defaults for a route request.
package com.mapbox.navigation.base.extensions

import android.content.Context
import com.mapbox.api.directions.v5.models.RouteOptions
import java.util.Locale
import java.util.UUID

/** Profile "cycling", "walking" or "driving"; the rest of the request as the router needs it. */
fun RouteOptions.Builder.applyDefaultNavigationOptions(profile: String): RouteOptions.Builder =
    baseUrl("https://api.mapbox.com")
        .user("mapbox")
        .profile(profile)
        .geometries("polyline6")
        .overview("full")
        .steps(true)
        .accessToken("")
        .requestUuid(UUID.randomUUID().toString())

fun RouteOptions.Builder.applyLanguageAndVoiceUnitOptions(context: Context): RouteOptions.Builder {
    val locale = context.resources.configuration.locales[0] ?: Locale.getDefault()
    return language(locale.language)
        .voiceUnits(if (locale.country in setOf("US", "GB", "LR", "MM")) "imperial" else "metric")
}
