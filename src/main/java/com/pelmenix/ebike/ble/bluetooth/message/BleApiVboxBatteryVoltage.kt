/*
 * Divides the message's long value, as a float, by 100, so a raw 4815 decodes to about 48.15.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object BleApiVboxBatteryVoltage : Function1<BikeMessage, Any> {
    override fun invoke(it: BikeMessage): Any {
        return (it.valueLong.toFloat()) / 100
    }
}
