/*
 * Reads the battery's full capacity for the bike type, saves the raw value into bind data, and
 * sends the mAh text to view model slot 13.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.other.formatNumber
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData

/**
 * 电池容量
 */
internal suspend fun fetchBatteryCapacity(
    st: BikeType,
    info: BikeBindData,
    model: BikeInfoViewModel,
): String {
    val value = BleMsgGet.getBatteryFullCapacity(st)
    info.batteryInfo.batteryCapacity = value
    // A null reading gives "" rather than a bare " mAh".
    val display = value?.formatNumber().orEmpty().let { if (it.isNotEmpty()) "$it mAh" else it }
    model.updateValue(13, display)
    return display
}
