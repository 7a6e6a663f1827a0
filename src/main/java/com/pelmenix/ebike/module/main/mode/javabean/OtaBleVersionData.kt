/*
 * Carries device data for OTA: optional display and motor info plus an optional list of upgrade
 * versions.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.pelmenix.ebike.ble.utils.ota.DeviceInfoData
import com.pelmenix.ebike.ble.utils.ota.DisplayInfo
import com.pelmenix.ebike.ble.utils.ota.MotorInfo

data class OtaBleVersionData(
        val displayInfo: DisplayInfo? = null,
        val motorInfo: MotorInfo? = null,
        val versions: List<UpgradeVersionData>? = null
) {
    /**
     * Uses default-constructed DisplayInfo and MotorInfo in place of missing ones, so neither is
     * null in the result; versions are left out.
     */
    fun infoData() = DeviceInfoData(
        displayInfo = displayInfo ?: DisplayInfo(),
        motorInfo = motorInfo ?: MotorInfo(),
    )
}
