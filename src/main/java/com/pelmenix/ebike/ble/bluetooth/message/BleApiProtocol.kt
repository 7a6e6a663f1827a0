/*
 * Returns the message's versionString property unchanged as the decoded result, typed as Any.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object BleApiProtocol : Function1<BikeMessage, Any> {
    override fun invoke(it: BikeMessage): Any {
        return it.versionString
    }
}
