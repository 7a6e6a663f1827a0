package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.other.formatNumber
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData

/**
 * 循环充电次数
 */
internal suspend fun fetchCycleCount(
    st: BikeType,
    info: BikeBindData,
    model: BikeInfoViewModel,
): String {
    val value = BleMsgGet.getBatteryCycleCount(st)
    // Bind data keeps the raw value's toString, not the formatNumber() formatted text shown in the row at
    // index 16.
    info.batteryInfo.cycleCount = value?.toString()
    val display = value?.formatNumber().orEmpty().let { if (it.isNotEmpty()) "$it Cycle" else it }
    model.updateValue(16, display)
    return display
}
