/*
 * Shows the battery current for the bike type under index 3, falling back to the power DC current.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.other.formatNumber
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import kotlin.math.abs

class BikeInfoViewModelGetBleData20(
    private val bikeType: BikeType,
    private val viewModel: BikeInfoViewModel
) {
    suspend operator fun invoke() {
        // abs drops the sign, so a reading of -3.5 is shown from 3.5. When both reads are null the
        // text stays empty without " A".
        val text = (BleMsgGet.getBatteryCurrent(bikeType)
            ?: BleMsgGet.getPowerDcCurrent())?.let { abs(it) }?.formatNumber() ?: ""
        viewModel.updateValue(3, if (text.isNotEmpty()) "$text A" else text)
    }
}
