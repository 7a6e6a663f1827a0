/*
 * Returns the message's valueFloat property unchanged, applying no scaling, as the decoded result.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object BleApiTrip : Function1<BikeMessage, Any> {
    override fun invoke(it: BikeMessage): Any {
        return it.valueFloat
    }
}
