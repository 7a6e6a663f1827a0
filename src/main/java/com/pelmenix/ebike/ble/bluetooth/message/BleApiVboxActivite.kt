/*
 * Returns valueInt unchanged, the same decoding as the state and speed-pulse decoders use.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object BleApiVboxActivite : Function1<BikeMessage, Any> {
    override fun invoke(it: BikeMessage): Any {
        return it.valueInt
    }
}
