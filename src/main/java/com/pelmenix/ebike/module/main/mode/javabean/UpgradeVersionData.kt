/*
 * Holds one upgrade entry per component, where the icon code string decides both the drawable
 * shown and the BikeType used; the local file and the expanded state are marked transient, unlike
 * the constructor fields.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.R
import java.io.File

data class UpgradeVersionData(
    var packageVersionId: String = "",// Id,
    var currentVersion: String = "",// 当前版本,
    var hasNewVersion: Int = 0,
    var latestVersion: String = "",// 最新的版本,
    var releaseNote: String = "",// String	发布说明,
    var title: String = "",// 标题名称,
    var icon: String = "",//1中置电机,
    var packageSize: String = "",// 文件大小,
    var packageUrl: String = "",// 文件路径,

    var isCheck: Boolean = false,//是否Check了
) {
    @Transient
    var file: File? = null//	文件

    @Transient
    var isExpand: Boolean = false//是否展开

    val iconRes: Int?
        get() = when (icon) {
            "1" -> R.drawable.main_ic_ebike_motor
            "2" -> R.drawable.main_ic_ebike_display
            "3" -> R.drawable.main_ic_ebike_battery
            "4" -> R.drawable.main_ic_ebike_vbox
            else -> null
        }
    /**
     * Only codes "2" and "1" map to a type; battery "3" and vbox "4" still get an icon but give
     * null here.
     */
    val type: BikeType?
        get() = when {
            isDisplay -> BikeType.Display
            isMotor -> BikeType.MC
            else -> null
        }

    val isDisplay: Boolean
        get() = icon == "2"
    val isMotor: Boolean
        get() = icon == "1"

    // 版本ui
    fun versionUi(): String {
        // For example current 1.0 and latest 1.2 give "1.0 - 1.2"; empty versions still keep the
        // separator.
        return "$currentVersion - ${latestVersion}"
    }
}
