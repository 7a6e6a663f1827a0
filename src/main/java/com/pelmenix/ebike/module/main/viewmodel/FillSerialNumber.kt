/*
 * Fetches the BikeType.MC serial number via BleMsgGet, with retryCount 3, and stores it in
 * bindData.motorInfo.sn.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData

suspend fun fillSerialNumber(bindData: BikeBindData) {
    bindData.motorInfo.sn = BleMsgGet.getSerialNumber(
        type = BikeType.MC,
        retryCount = 3,
    )
}
