/*
 * Divides the message's valueInt by 1000f, giving a Float, so 3600 becomes 3.6.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object BatteryPackVoltageGetter : (BikeMessage) -> Any? {
    override fun invoke(message: BikeMessage) = message.valueInt / 1000f
}
