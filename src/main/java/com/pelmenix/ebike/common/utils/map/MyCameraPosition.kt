package com.pelmenix.ebike.common.utils.map

/**
 * Camera state; zoom and tilt are private, unlike target, bearing and isUserTouch.
 */
data class MyCameraPosition(
    val target: MyLatLng,
    private val zoom: Float = 0f,
    private val tilt: Float = 0f,
    val bearing: Float = 0f,
    var isUserTouch: Boolean = false
)
