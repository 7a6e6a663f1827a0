/*
 * Reads the battery's last-charge value, stores its unformatted toString in bind data, and sends
 * the formatNumber() text plus " Hour" to view model slot 17.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.other.formatNumber
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData

/**
 * 电池上次充电时间 h
 */
internal suspend fun fetchLastCharge(
    st: BikeType,
    info: BikeBindData,
    model: BikeInfoViewModel,
): String {
    val value = BleMsgGet.getBatteryLastCharge(st)
    // Bind data stays null when the reading is null.
    info.batteryInfo.lastCharge = value?.toString()
    val display = value?.formatNumber().orEmpty().let { if (it.isNotEmpty()) "$it Hour" else it }
    model.updateValue(17, display)
    return display
}
