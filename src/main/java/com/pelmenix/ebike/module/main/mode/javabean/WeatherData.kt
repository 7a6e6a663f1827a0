/*
 * Plain holder for current weather readings; every field is required, with no defaults.
 */
package com.pelmenix.ebike.module.main.mode.javabean

data class WeatherData(
    val humidity: Int,
    val icon: String,
    val pressure: Int,
    val temp: Double,
    val visibility: Double,
    val windDeg: Int,
    val windSpeed: Double,
)
