/*
 * Hands the message to BikeMsgF40A.fromMessage and returns whatever it produces, unchanged, typed
 * as Any.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.parse.BikeMsgF40A

internal object BleApiVboxGps : Function1<BikeMessage, Any> {
    override fun invoke(it: BikeMessage): Any {
        return BikeMsgF40A.fromMessage(it)
    }
}
