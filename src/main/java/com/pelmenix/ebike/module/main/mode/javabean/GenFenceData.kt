/*
 * Serializable geofence record whose display text falls back to coordinates and radius when no
 * address is given.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.main.R
import java.io.Serializable

data class GenFenceData(
    val id: String,
    val address: String = "",
    val lat: Double = 0.0,
    val lon: Double = 0.0,
    val name: String = "",
    val radius: Int = 0
): Serializable {
    val contentUI: String
        get() {
            // A whitespace-only address counts as blank, so lon 12.5, lat 41.9, radius 200 gives
            // two lines ending in Radius:200m.
            return address.ifBlank {
                "${ResUtils.getString(R.string.main_geofence_longitude)}:$lon   ${ResUtils.getString(R.string.main_geofence_latitude)}:$lat\nRadius:${radius}m"
            }
        }
}
