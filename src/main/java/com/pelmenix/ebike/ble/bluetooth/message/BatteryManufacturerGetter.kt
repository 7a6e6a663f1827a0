/*
 * Returns the message's valueHex unchanged, rather than a numeric value, as Any?.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object BatteryManufacturerGetter : (BikeMessage) -> Any? {
    override fun invoke(message: BikeMessage) = message.valueHex
}
