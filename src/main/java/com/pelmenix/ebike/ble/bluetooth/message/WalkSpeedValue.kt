/*
 * Scales the integer value by 0.1 as a Float, so a raw value of 55 gives about 5.5.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object WalkSpeedValue : (BikeMessage) -> Any {
    override fun invoke(p1: BikeMessage): Any = p1.valueInt * 0.1f
}
