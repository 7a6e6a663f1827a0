/*
 * Fetches the boot version for the given bike type, saves it on the motor info and returns the
 * same value.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData

/**
 * 读取启动程序版本。
 */
internal suspend fun BikeInfoViewModel.loadBootVersion(
    bikeType: BikeType,
    bikeBindData: BikeBindData,
) = BleMsgGet.getBootVersion(bikeType).also {
    bikeBindData.motorInfo.bootVersion = it
    // The stored field keeps a null reply, but the displayed value at index 4 gets an empty
    // string.
    updateValue(4, it ?: "")
}
