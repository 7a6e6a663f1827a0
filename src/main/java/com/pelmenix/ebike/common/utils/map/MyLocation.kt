/*
 * Holds one location fix as a Serializable value with position, time, provider, altitude, speed,
 * bearing, accuracy figures and their has-flags, plus an optional GPS status. Defaults let callers
 * fill in only the fields they have.
 */
package com.pelmenix.ebike.common.utils.map

import java.io.Serializable

// 地理位置信息封装
data class MyLocation(
    var time: Long = 0,
    var latitude: Double = 0.toDouble(),
    val longitude: Double = 0.toDouble(),
    var provider: String = "",
    val altitude: Double = 0.toDouble(),
    val hasAltitude: Boolean = false,
    val speed: Float = 0f,
    val accuracy: Float = 0f,
    val hasAccuracy : Boolean = false,
    val hasVerticalAccuracy : Boolean = false,
    val hasSpeedAccuracy : Boolean = false,
    val hasBearingAccuracy : Boolean = false,

    val bearing: Float = 0f,
    val bearingAccuracyDegrees: Float = 0f,
    val speedAccuracyMetersPerSecond: Float = 0f,
    val verticalAccuracyMeters: Float = 0f,


    var gpsStatus: MyGspStatus? = null // GPS状态信息

) : Serializable {
    /**
     * Builds a new MyLatLng from the current values, so a later change to latitude does not reach
     * pairs returned earlier.
     */
    fun getLatlng() : MyLatLng{
        return MyLatLng(latitude, longitude)
    }
}
