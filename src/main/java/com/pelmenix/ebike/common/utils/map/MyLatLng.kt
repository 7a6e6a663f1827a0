package com.pelmenix.ebike.common.utils.map

import java.io.Serializable

/**
 * Mutable serializable coordinate. toFormat writes longitude first, toFormat2 writes latitude
 * first, and check() is false only for (0.0, 0.0).
 */
data class MyLatLng(var latitude: Double, var longitude: Double) : Serializable {
    fun distance(latLng: MyLatLng): Float = MapConvert.distance(this, latLng)
    fun toFormat(split: String = " ") = "$longitude$split$latitude"
    fun toFormat2(split: String = " ") = "$latitude$split$longitude"
    fun check() = latitude != 0.0 || longitude != 0.0
}
