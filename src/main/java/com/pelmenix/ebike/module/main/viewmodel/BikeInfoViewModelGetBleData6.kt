/*
 * Fetches the hardware version for the given bike type, saves it on the motor info and returns the
 * same value.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData

/**
 * 读取硬件版本。
 */
internal suspend fun BikeInfoViewModel.loadHardwareVersion(
    bikeType: BikeType,
    bikeBindData: BikeBindData,
) = BleMsgGet.getHardwareVersion(bikeType).also {
    bikeBindData.motorInfo.hardwareVersion = it
    // The stored field keeps a null reply, but the displayed value at index 5 gets an empty
    // string.
    updateValue(5, it ?: "")
}
