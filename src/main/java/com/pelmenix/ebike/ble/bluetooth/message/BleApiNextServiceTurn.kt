/*
 * Scales valueLong by 0.1f into a Float distance to the next turn, so a raw value of 1234 yields
 * about 123.4.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**
 * 距离下个拐点的距离
 */
internal  object BleApiNextServiceTurn : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        return it.valueLong * 0.1f
    }
}
