/*
 * Returns the message's valueFloat unchanged as the odo reading, with no scaling applied.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**
 * odo
 */
internal  object BleApiOdo : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        return it.valueFloat
    }
}
