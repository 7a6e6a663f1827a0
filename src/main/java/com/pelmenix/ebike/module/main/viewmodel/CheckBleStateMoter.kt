/*
 * Works like the Display state check but targets BikeType.MC, and returns false on a null response
 * or a missing msg.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType

suspend fun checkBleStateMoter(msgTimeOut:Long): Boolean{
        return BleApi.STATE(BikeType.MC).toRequest().run {
            timeout = msgTimeOut
            awaitResponse()
        }.let {
            it?.msg != null
        }
}
