/*
 * Fetches the battery brand over BLE as the vendor, stores it on the bind data, and reports it
 * under key 9.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData

suspend fun BikeInfoViewModel.readVendor(
    bikeType: BikeType,
    bikeBindData: BikeBindData
): String {
    val vendor = BleMsgGet.getBatteryBrand(bikeType)
    bikeBindData.batteryInfo.vendor = vendor
    // Only the stored field may be null; the returned text never is.
    val value = vendor ?: ""
    updateValue(9, value)
    return value
}
