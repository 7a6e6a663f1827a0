/*
 * Returns the message's valueInt unchanged as the motor power, with no scaling applied.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal  object BleApiMotorPower : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        return it.valueInt
    }
}
