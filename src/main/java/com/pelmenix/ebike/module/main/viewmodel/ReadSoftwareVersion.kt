/*
 * Fetches the software version over BLE, stores it on the bind data, and reports it under key 5.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData

suspend fun BikeInfoViewModel.readSoftwareVersion(
    bikeType: BikeType,
    bikeBindData: BikeBindData
): String {
    val softwareVersion = BleMsgGet.getSoftwareVersion(bikeType)
    bikeBindData.batteryInfo.softwareVersion = softwareVersion
    // Null becomes an empty string so the function can return a non-null String.
    val value = softwareVersion ?: ""
    updateValue(5, value)
    return value
}
