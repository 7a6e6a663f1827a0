/*
 * Carries the vbox's per-chip versions and flattens them into titled rows for display; three chips
 * arrive as nested version objects, while boot and hardware versions are plain strings.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.main.R
import java.io.Serializable

data class VBoxVersionsData(
    var bleVersion: ComponentVersionData? = null,
    var bootVersion: String = "",
    var gdVersion: ComponentVersionData? = null,
    var hardwareVersion: String = "",
    var openCpuVersion: ComponentVersionData? = null
) : Serializable {
    /**
     * Builds four rows in fixed order: opencpu, BLE, GD, hardware; a null component gives an empty
     * value instead of dropping its row, and bootVersion is never listed.
     */
    fun handleData(): MutableList<BikeOtherInfoData> {
        return mutableListOf(
            BikeOtherInfoData(title = ResUtils.getString(R.string.ui_page_ebike_vbox_version_opencpu), value = openCpuVersion?.currentVersion ?: ""),
            BikeOtherInfoData(title = ResUtils.getString(R.string.ui_page_ebike_vbox_version_ble), value = bleVersion?.currentVersion ?: ""),
            BikeOtherInfoData(title = ResUtils.getString(R.string.ui_page_ebike_vbox_version_gd), value = gdVersion?.currentVersion ?: ""),
            BikeOtherInfoData(title = ResUtils.getString(R.string.ui_page_ebike_vbox_version_hardware), value = hardwareVersion),
        )
    }
}
