/*
 * Shows the battery voltage for the bike type under index 2 of the view model, falling back to the
 * power DC voltage.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.other.formatNumber
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType

class BikeInfoViewModelGetBleData19(
    private val bikeType: BikeType,
    private val viewModel: BikeInfoViewModel
) {
    suspend operator fun invoke() {
        // If both reads are null, the text is empty and no " V" suffix is appended.
        val text = (BleMsgGet.getBatteryVoltage(bikeType) ?: BleMsgGet.getPowerDcVoltage())
            ?.formatNumber() ?: ""
        viewModel.updateValue(2, if (text.isNotEmpty()) "$text V" else text)
    }
}
