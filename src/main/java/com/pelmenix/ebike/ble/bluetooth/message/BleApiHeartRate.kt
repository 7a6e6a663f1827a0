/*
 * Returns the message's valueInt unchanged as the heart rate, with no scaling applied.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**
 * 心率
 */
internal object BleApiHeartRate : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        return it.valueInt
    }
}
