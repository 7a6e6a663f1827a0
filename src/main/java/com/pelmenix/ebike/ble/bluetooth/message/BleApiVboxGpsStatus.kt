/*
 * Passes the raw payload bytes to VBoxGpsStatue.parseStatues and returns its parsed result as the
 * decoded value.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.parse.VBoxGpsStatue

internal object BleApiVboxGpsStatus : Function1<BikeMessage, Any> {

    override fun invoke(it: BikeMessage): Any {
        return VBoxGpsStatue.parseStatues(it.value)
    }
}
