/*
 * Sends the F103 command and returns true only when a response with a non-null msg comes back.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.message.BleApi

/**
 * 等待接收到响应
 */
 suspend fun checkBleF103(msgTimeOut:Long):Boolean{
        return  BleApi.CMD_F103.toRequest().run {
             timeout = msgTimeOut
            awaitResponse()
        }.let {
            it?.msg != null
        }
}
