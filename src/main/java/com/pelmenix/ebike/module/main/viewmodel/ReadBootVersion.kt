/*
 * Fetches the boot version over BLE, saves it on the bind data, and reports it under key 6.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData

suspend fun BikeInfoViewModel.readBootVersion(
    bikeType: BikeType,
    bikeBindData: BikeBindData
): String {
    val bootVersion = BleMsgGet.getBootVersion(bikeType)
    bikeBindData.batteryInfo.bootVersion = bootVersion
    // A null reading stays null on batteryInfo; only the reported and returned copy becomes an
    // empty string.
    val value = bootVersion ?: ""
    updateValue(6, value)
    return value
}
