/*
 * Fetches the protocol version for the given bike type, saves it on the motor info and returns the
 * same value.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData

/**
 * 读取协议版本。
 */
internal suspend fun BikeInfoViewModel.loadProtocol(
    bikeType: BikeType,
    bikeBindData: BikeBindData,
) = BleMsgGet.getProtocol(bikeType).also {
    bikeBindData.motorInfo.protocol = it
    // The stored field keeps a null reply, but the displayed value at index 6 gets an empty
    // string.
    updateValue(6, it ?: "")
}
