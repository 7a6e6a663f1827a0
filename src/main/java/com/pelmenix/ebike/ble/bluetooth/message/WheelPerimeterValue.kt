/*
 * Converts the bike message with the toBikeWheel extension and returns that result as the value.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.toBikeWheel

internal object WheelPerimeterValue : (BikeMessage) -> Any {
    override fun invoke(p1: BikeMessage): Any = p1.toBikeWheel
}
