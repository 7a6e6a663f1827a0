package com.pelmenix.ebike.ble.utils.ota

/**
 * 描述  升级的状态
 */
enum class OtaStatus {
    /**
     * OTA 初始化
     */
    OTA_INIT,

    /**
     * OTA 更新中
     */
    OTA_UPDATE,

    /**
     * OTA  更新 成功
     */
    OTA_SUCCESS,

    /**
     * OTA  更新失败
     */
    OTA_FAIL,

    /**
     * OTA  启动
     */
    OTA_START,

    /**
     * OTA  停止
     */
    OTA_STOP
}
