/*
 * Reads the software version, stores it in bind data's motor info, and shows it in view model slot
 * 3.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.other.formatNumber
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData

/**
 * 软件版本号
 */
internal suspend fun fetchSoftwareVersion(
    st: BikeType,
    info: BikeBindData,
    model: BikeInfoViewModel,
): String? {
    val v = BleMsgGet.getSoftwareVersion(st)
    info.motorInfo.softwareVersion = v
    // Null shows as "" here but is returned as null.
    model.updateValue(3, v ?: "")
    return v
}
