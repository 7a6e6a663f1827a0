package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.other.formatNumber
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData

/**
 * 电池健康度
 */
internal suspend fun fetchHealthDegree(
    st: BikeType,
    info: BikeBindData,
    model: BikeInfoViewModel,
): String {
    val value = BleMsgGet.getBatteryHealthyDegree(st)
    // Bind data gets the unformatted string, while row 18 shows the formatNumber() text plus " %", or "" when
    // null.
    info.batteryInfo.healthDegree = value?.toString()
    val display = value?.formatNumber().orEmpty().let { if (it.isNotEmpty()) "$it %" else it }
    model.updateValue(18, display)
    return display
}
