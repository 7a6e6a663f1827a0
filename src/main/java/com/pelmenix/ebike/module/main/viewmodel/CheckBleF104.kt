/*
 * Sends F104 with msgTimeOut as the request timeout, and returns true only when a non-null
 * response has a non-null msg.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.message.BleApi

suspend fun  checkBleF104(msgTimeOut:Long):Boolean{
        return BleApi.CMD_F104.toRequest().run {
            timeout = msgTimeOut
            awaitResponse()
        }.let {
            it?.msg != null
        }
}
