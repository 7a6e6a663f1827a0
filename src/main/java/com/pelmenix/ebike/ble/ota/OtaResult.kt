package com.pelmenix.ebike.ble.ota

import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType

/**
 * One OTA state report for a single bike part; errorCode and msg stay null unless given.
 */
data class OtaResult(
    //蓝牙类型 显示屏  电机
    val type: BikeType,
    //升级状态
    val status: OtaStatus,
    //错误码
    val errorCode: Int? = null,
    //升级进度
    val percent: Int = 0,
    //其他信息
    val msg: String? = null,
) {
    /**
     * Empty companion so extension functions can be attached to OtaResult.
     */
    companion object
}
