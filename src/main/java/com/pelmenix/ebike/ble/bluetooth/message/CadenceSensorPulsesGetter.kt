/*
 * Returns the message's valueInt unchanged, with no scaling, as a nullable Any.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object CadenceSensorPulsesGetter : (BikeMessage) -> Any? {
    override fun invoke(message: BikeMessage) = message.valueInt
}
