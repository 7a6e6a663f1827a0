/*
 * Reads the protocol for the bike type, records it in the display info and the view model, then
 * returns it unchanged.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData

private class BikeProtocolFetcher(
    private val bikeType: BikeType,
    private val bikeBindData: BikeBindData,
    private val viewModel: BikeInfoViewModel
) {
    suspend operator fun invoke(): String? {
        val value = BleMsgGet.getProtocol(bikeType)
        bikeBindData.displayInfo.protocol = value
        // A null reading stays null in display info but reaches index 6 as an empty string.
        viewModel.updateValue(6, value ?: "")
        return value
    }
}
