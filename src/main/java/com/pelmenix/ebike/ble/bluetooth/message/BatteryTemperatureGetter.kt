/*
 * Multiplies valueInt by 0.1f into a Float, so 253 gives about 25.3.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object BatteryTemperatureGetter : (BikeMessage) -> Any? {
    override fun invoke(message: BikeMessage) = message.valueInt * 0.1f
}
