/*
 * Reads the battery date over BLE as the manufacture time, keeps it on the bind data, and reports
 * it under key 11.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData

suspend fun BikeInfoViewModel.readManufactureTime(
    bikeType: BikeType,
    bikeBindData: BikeBindData
): String {
    val manufactureTime = BleMsgGet.getBatteryDate(bikeType)
    bikeBindData.batteryInfo.manufactureTime = manufactureTime
    // The caller gets an empty string, not null, when no date came back.
    val value = manufactureTime ?: ""
    updateValue(11, value)
    return value
}
