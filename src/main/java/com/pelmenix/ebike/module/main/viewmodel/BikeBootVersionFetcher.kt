/*
 * Reads the boot version for the bike type, records it in the display info and the view model,
 * then returns it unchanged.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData

private class BikeBootVersionFetcher(
    private val bikeType: BikeType,
    private val bikeBindData: BikeBindData,
    private val viewModel: BikeInfoViewModel
) {
    suspend operator fun invoke(): String? {
        val value = BleMsgGet.getBootVersion(bikeType)
        bikeBindData.displayInfo.bootVersion = value
        // A null reading stays null in display info but reaches index 4 as an empty string.
        viewModel.updateValue(4, value ?: "")
        return value
    }
}
