/*
 * Returns the message's valueHex unchanged as the frame number, with no further parsing.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal  object BleApiFrameNr : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        return it.valueHex
    }
}
