/*
 * Returns the bike message's integer value, taken from valueInt, without changing it.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object VboxSimRatValue : (BikeMessage) -> Any {
    override fun invoke(p1: BikeMessage): Any = p1.valueInt
}
