/*
 * Scales valueInt by 0.1f into a Float, so a raw value of 253 yields about 25.3.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**
 * max:最高时速
 */
internal object BleApiMaxSpeed : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        return it.valueInt * 0.1f
    }
}
