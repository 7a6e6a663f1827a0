/*
 * Passes the entire message to BikeMsgF104.fromMessage and returns its parsed result, typed as
 * Any?.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.parse.BikeMsgF104

internal object CmdF104Parser : (BikeMessage) -> Any? {
    override fun invoke(message: BikeMessage) = BikeMsgF104.fromMessage(message)
}
