/*
 * Splash response with a duration that defaults to 0 and a nullable picture list.
 */
package com.pelmenix.ebike.module.other.mode.javaben

data class SplashData(
    val duration: Int = 0,
    val pictures: List<SplashItemData>? = null
)
