/*
 * Reads the branch value for the given bike type over BLE, stores it in the bind data's display
 * info, and returns the value read.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData

class BikeInfoViewModelGetBleData15(
    private val bikeType: BikeType,
    private val bikeBindData: BikeBindData
) {
    suspend operator fun invoke() = BleMsgGet.getBranch(bikeType).also {
        bikeBindData.displayInfo.branch = it
    }
}
