/*
 * Takes the absolute value of valueInt and divides it by 2^24 as a Float, which drops the sign, so
 * a raw value of -8388608 gives 0.5.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import kotlin.math.abs

/**
 * 直流电流，原始值按 2^24 定点数换算
 */
internal object BleApiPowerDcCurrent : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        return abs(it.valueInt) / Math.pow(2.0, 24.0).toFloat()
    }
}
