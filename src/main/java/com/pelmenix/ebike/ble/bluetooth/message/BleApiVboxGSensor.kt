/*
 * Hands the message to BikeMsgF40C.fromMessage and returns its result unchanged, adding no checks
 * of its own.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.parse.BikeMsgF40C

internal object BleApiVboxGSensor : Function1<BikeMessage, Any> {

    override fun invoke(it: BikeMessage): Any {
        return BikeMsgF40C.fromMessage(it)
    }
}
