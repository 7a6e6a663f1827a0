/*
 * Returns the message's valueInt property unchanged as the decoded capacity result, boxed as Any.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object BleApiVboxBatteryFullCapacity : Function1<BikeMessage, Any> {
    override fun invoke(it: BikeMessage): Any {
        return it.valueInt
    }
}
