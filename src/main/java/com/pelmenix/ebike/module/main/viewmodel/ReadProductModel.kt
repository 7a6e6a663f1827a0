/*
 * Reads the battery model over BLE as the product model, stores it on the bind data, and reports
 * it under key 10.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData

suspend fun BikeInfoViewModel.readProductModel(
    bikeType: BikeType,
    bikeBindData: BikeBindData
): String {
    val productModel = BleMsgGet.getBatteryModel(bikeType)
    bikeBindData.batteryInfo.productModel = productModel
    // The empty string replaces null only for the reported and returned value.
    val value = productModel ?: ""
    updateValue(10, value)
    return value
}
