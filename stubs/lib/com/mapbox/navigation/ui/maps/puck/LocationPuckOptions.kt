// Stand-in for Mapbox Navigation UI (not served): the user marker for each navigation state.
package com.mapbox.navigation.ui.maps.puck

import android.content.Context
import com.mapbox.maps.plugin.LocationPuck2D

class LocationPuckOptions private constructor(val pucks: Map<Char, LocationPuck2D>) {
    /** One puck per state; the one-letter setters name the states. */
    class Builder(context: Context) {
        private val pucks = HashMap<Char, LocationPuck2D>()
        fun a(puck: LocationPuck2D) = apply { pucks['a'] = puck }
        fun b(puck: LocationPuck2D) = apply { pucks['b'] = puck }
        fun d(puck: LocationPuck2D) = apply { pucks['d'] = puck }
        fun e(puck: LocationPuck2D) = apply { pucks['e'] = puck }
        fun f(puck: LocationPuck2D) = apply { pucks['f'] = puck }
        fun g(puck: LocationPuck2D) = apply { pucks['g'] = puck }
        fun build() = LocationPuckOptions(pucks)
    }
}
