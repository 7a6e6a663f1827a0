/*
 * Reads the serial number for the bike type, stores the raw value in battery info, and returns it
 * after passing it to the view model under index 4.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData

class BikeInfoViewModelGetBleData21(
    private val bikeType: BikeType,
    private val bikeBindData: BikeBindData,
    private val viewModel: BikeInfoViewModel
) {
    /**
     * The raw value, which may be null, goes into the bind data. Only the displayed and returned
     * value falls back to an empty string.
     */
    suspend operator fun invoke() = (BleMsgGet.getSerialNumber(bikeType).also {
        bikeBindData.batteryInfo.sn = it
    } ?: "").also {
        viewModel.updateValue(4, it)
    }
}
