/*
 * Geofence request body with optional id and address, and coordinates as strings.
 */
package com.pelmenix.ebike.module.main.mode.javabean

data class GenFencePostData(
    val id: String? = null,
    val address: String? = null,
    val lat: String,
    val lon: String,
    val name: String,
    val radius: Int
)
