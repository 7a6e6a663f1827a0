/*
 * Returns the message's valueHex unchanged as the order number, with no further parsing.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal  object BleApiOrderNumber : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        return it.valueHex
    }
}
