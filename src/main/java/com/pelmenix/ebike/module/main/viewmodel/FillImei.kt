/*
 * Fetches the IMEI via BleMsgBoxGet with retryCount 3 and stores it in bindData.boxInfo.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.message.BleMsgBoxGet
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData

suspend fun fillImei(bindData: BikeBindData) {
    bindData.boxInfo.imei = BleMsgBoxGet.vboxImei(
        retryCount = 3
    )
}
