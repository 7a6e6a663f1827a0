/*
 * Reads the battery state of charge for the bike type and pushes it, with a " %" suffix, to view
 * model slot 15.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.other.formatNumber
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType

/**
 * 电池百分比
 */
internal suspend fun fetchBatteryPercent(
    st: BikeType,
    model: BikeInfoViewModel,
): String {
    // A null reading gives "", not " %".
    val value = BleMsgGet.getBatterySoc(st)?.formatNumber().orEmpty().let { if (it.isNotEmpty()) "$it %" else it }
    model.updateValue(15, value)
    return value
}
