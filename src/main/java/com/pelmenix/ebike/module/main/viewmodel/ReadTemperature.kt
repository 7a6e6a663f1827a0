/*
 * Reads the battery temperature, formats it, adds a Celsius unit, and reports it under key 12
 * without touching any bind data.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.other.formatNumber
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType

suspend fun BikeInfoViewModel.readTemperature(bikeType: BikeType): String {
    var value = BleMsgGet.getBatteryTemperature(bikeType)?.formatNumber() ?: ""
    // A missing reading stays empty with no unit, while a formatted "25" becomes "25 ℃".
    if (value.isNotEmpty()) value += " ℃"
    updateValue(12, value)
    return value
}
