/*
 * Requests the MC serial number, with msgTimeOut set as the request timeout.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType

/**
 * 等待接收到响应
 */
 suspend fun checkBleSnMoter(msgTimeOut:Long): Boolean{
        return BleApi.SERIALNUMBER(BikeType.MC).toRequest().run {
            timeout = msgTimeOut
            awaitResponse()
        }.let {
            // A null response and a null msg both give false.
            it?.msg != null
        }
}
