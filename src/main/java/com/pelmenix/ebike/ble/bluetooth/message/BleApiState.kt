/*
 * Returns the message's valueInt property unchanged as the decoded result, boxed as Any.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object BleApiState : Function1<BikeMessage, Any> {

    override fun invoke(it: BikeMessage): Any {
        return it.valueInt
    }
}
