// Stand-in for Mapbox Navigation (not served): the settings a navigation instance is made with.
package com.mapbox.navigation.base.options

import android.content.Context
import com.mapbox.android.core.location.LocationEngine

class NavigationOptions private constructor(
    val applicationContext: Context,
    val accessToken: String?,
    val locationEngine: LocationEngine?,
    val isDebug: Boolean,
) {
    class Builder(context: Context) {
        private val context = context.applicationContext ?: context
        private var accessToken: String? = null
        /**
         * Null when unset, and MapboxNavigation then uses LocationManager; the real builder
         * supplies a default engine.
         */
        private var locationEngine: LocationEngine? = null
        private var debug = false

        fun accessToken(token: String?) = apply { accessToken = token }
        fun locationEngine(engine: LocationEngine) = apply { locationEngine = engine }

        /** Debug logging. */
        fun c(debug: Boolean) = apply { this.debug = debug }
        fun build() = NavigationOptions(context, accessToken, locationEngine, debug)
    }
}
