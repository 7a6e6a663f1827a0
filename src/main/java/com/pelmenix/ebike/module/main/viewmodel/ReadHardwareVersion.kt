/*
 * Fetches the hardware version over BLE, saves it on the bind data, and reports it under key 7.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData

suspend fun BikeInfoViewModel.readHardwareVersion(
    bikeType: BikeType,
    bikeBindData: BikeBindData
): String {
    val hardwareVersion = BleMsgGet.getHardwareVersion(bikeType)
    bikeBindData.batteryInfo.hardwareVersion = hardwareVersion
    // A missing reading is blanked here, so neither updateValue nor the caller ever sees null.
    val value = hardwareVersion ?: ""
    updateValue(7, value)
    return value
}
