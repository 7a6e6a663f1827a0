/*
 * Maps the message's integer code to a voltage: 0 gives 36, 1 gives 48, and any other code gives
 * 0.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object VoltageTypeValue : (BikeMessage) -> Any {
    override fun invoke(p1: BikeMessage): Any {
        return when (p1.valueInt) {
            0 -> 36
            1 -> 48
            else -> 0
        }
    }
}
