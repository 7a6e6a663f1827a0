/*
 * Carries a bike's component health states, speed limits and wheel data; wheel turns these into a
 * display label.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeWheel

data class BikeSettingInfoData(
    val batteryHealthStatus: Int = 0,
    val displayHealthStatus: Int = 0,
    val motorHealthStatus: Int = 0,
    val nextService: Int? = null,
    val speedLimit: Int? = null, //工程锁速
    val maxSpeed: Int? = null,   //限速
    val vboxHealthStatus: Int = 0,
    val walkSpeedLimit: Int? = null,
    val wheelPerimeter: Int? = null,
    val wheelValue: String? = null,
    //电池仓
    var batteryCount: Int = 1
) {
    val wheel: String
        get() {
            val wheel = wheelPerimeter?.let { BikeWheel.fromPerimeter(it) }
            // A non-empty wheelValue wins. Otherwise W_27_5 shows as "700C", another wheel shows
            // its inchStr plus " inch" when that is non-empty, and a null perimeter or unmatched
            // wheel gives an empty string.
            return wheelValue?.takeIf { it.isNotEmpty() } ?: if (wheel == BikeWheel.W_27_5) {
                "700C"
            } else {
                wheel?.inchStr?.let { if (it.length > 0) "$it inch" else it } ?: ""
            }
        }
}
