/*
 * Returns the message's valueHex unchanged as the model, with no further parsing.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal  object BleApiModel : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        return it.valueHex
    }
}
