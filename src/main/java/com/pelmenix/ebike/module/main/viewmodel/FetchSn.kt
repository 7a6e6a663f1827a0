/*
 * Reads the serial number, stores it in bind data's motor info, and shows it in view model slot 2.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.other.formatNumber
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData

/**
 * 车辆SN号
 */
internal suspend fun fetchSn(
    st: BikeType,
    info: BikeBindData,
    model: BikeInfoViewModel,
): String? {
    val sn = BleMsgGet.getSerialNumber(st)
    info.motorInfo.sn = sn
    // The row shows "" for null, but the return value stays null.
    model.updateValue(2, sn ?: "")
    return sn
}
