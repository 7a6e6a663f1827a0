/*
 * Reads the model value for the given bike type over BLE, stores it in the bind data's display
 * info, and returns the value read.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData

class BikeInfoViewModelGetBleData16(
    private val bikeType: BikeType,
    private val bikeBindData: BikeBindData
) {
    suspend operator fun invoke() = BleMsgGet.getModel(bikeType).also {
        bikeBindData.displayInfo.model = it
    }
}
