/*
 * Returns the message's valueInt unchanged for the motor OTA message, with no scaling applied.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal  object BleApiMotorOta : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        return it.valueInt
    }
}
