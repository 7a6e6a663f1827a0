/*
 * Holds the ride screen's speed, cadence and remaining range, refreshed from BleMsgGet readings by
 * loadData.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.formatNumber
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.utils.extend.convertDistance

data class RidingMapData(
    //速度
    var speed: String = "0",
    //踏频
    var cadenceRPM: String = "0",
    //剩余里程
    var remainMileage: Float = 0f,
) {

    fun loadData() {
        // A null or NaN speed falls back to 0 before unit conversion and whole-number formatting.
        speed = (BleMsgGet.getSpeed()?.takeIf { !it.isNaN() } ?: 0f).convertDistance()
            .formatNumber(0)
        cadenceRPM = (BleMsgGet.getCadenceRPM() ?: 0).toString()
        // Range stays a raw Float, and null or NaN gives 0.
        remainMileage = BleMsgGet.getRemainingRange()?.takeIf { !it.isNaN() } ?: 0f
    }
}
