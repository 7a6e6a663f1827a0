/*
 * Returns the message's valueInt unchanged as the error code, with no scaling applied.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal  object BleApiErrorCode : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        return it.valueInt
    }
}
