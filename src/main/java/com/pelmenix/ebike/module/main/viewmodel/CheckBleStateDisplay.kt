/*
 * Requests the Display state and returns true only when awaitResponse yields a response whose msg
 * is non-null.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType

suspend   fun checkBleStateDisplay(msgTimeOut:Long): Boolean{
        return BleApi.STATE(BikeType.Display).toRequest().run {
            timeout = msgTimeOut
            awaitResponse()
        }.let {
            it?.msg != null
        }
}
