/*
 * Reads the remaining battery capacity and sends the mAh text to view model slot 14; bind data is
 * left untouched.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.other.formatNumber
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType

/**
 * 剩余容量
 */
internal suspend fun fetchRemainCapacity(
    st: BikeType,
    model: BikeInfoViewModel,
): String {
    // A null reading gives "" with no unit.
    val value = BleMsgGet.getBatteryLeftCapacity(st)?.formatNumber().orEmpty().let { if (it.isNotEmpty()) "$it mAh" else it }
    model.updateValue(14, value)
    return value
}
