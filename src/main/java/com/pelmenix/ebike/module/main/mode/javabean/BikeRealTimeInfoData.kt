/*
 * Holds one snapshot of a bike's status, battery and GPS readings in mutable properties, and is
 * Serializable so it can go through Java serialization.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import java.io.Serializable

/**
 * Every property has a default, so it can be built with no arguments and filled in later; the
 * generated equals compares all seventeen properties.
 */
data class BikeRealTimeInfoData(
    var status: String = "",
    var message: String = "",
    var gpsOnline: String = "",
    var gpsTime: String = "",
    var batteryCount: Int = 0,
    var batterySoc: String = "",
    var batterySoc2: String = "",
    var batterySoc3: String = "",
    var remainMileageV2: String = "",
    var gpsLatitude: Double = 0.0,
    var gpsLongitude: Double = 0.0,
    var lastGpsLatitude: Double = 0.0,
    var lastGpsLongitude: Double = 0.0,
    var bikeStatus: String = "",
    var motorStatus: String = "",
    var flashLightStatus: String = "",
    var vboxOnline: String = "",
): Serializable
