/*
 * Fetches the protocol value over BLE, stores it on the bind data, and reports it under key 8.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData

suspend fun BikeInfoViewModel.readProtocol(
    bikeType: BikeType,
    bikeBindData: BikeBindData
): String {
    val protocol = BleMsgGet.getProtocol(bikeType)
    bikeBindData.batteryInfo.protocol = protocol
    // batteryInfo keeps the nullable value, but the reported copy is never null.
    val value = protocol ?: ""
    updateValue(8, value)
    return value
}
