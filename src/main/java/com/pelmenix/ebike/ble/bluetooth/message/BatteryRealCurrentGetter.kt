/*
 * Divides the message's valueShort by 1000f into a Float, so 1500 gives 1.5.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object BatteryRealCurrentGetter : (BikeMessage) -> Any? {
    override fun invoke(message: BikeMessage) = message.valueShort / 1000f
}
