/*
 * Hands the whole message to BikeMsgF103.fromMessage and returns whatever object that call builds,
 * typed Any?.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.parse.BikeMsgF103

internal object CmdF103Parser : (BikeMessage) -> Any? {
    override fun invoke(message: BikeMessage) = BikeMsgF103.fromMessage(message)
}
