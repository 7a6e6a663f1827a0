package com.pelmenix.ebike.libcore.constant

import com.pelmenix.ebike.libcore.router.RouterManage

/**
 * Storage keys; each one carries a suffix from the current home or login service so values stay separate.
 */
object SpKey {
    /**
     * Keys are getters, so the suffix is read on every access and follows a service change; when
     * homeService() is null the suffix is the text "null", so all such values share one key.
     */
    val cameraIdKey: String get() = "CAMERA_ID${RouterManage.homeService()?.versionName}"
    val deviceTpmsFrontKey: String get() = "DEVICE_TPMS_F${RouterManage.homeService()?.versionName}"
    val deviceTpmsRearKey: String get() = "DEVICE_TPMS_R${RouterManage.homeService()?.versionName}"
    val deviceTpmsAlertKey: String get() = "DEVICE_TPMS_ALERT${RouterManage.homeService()?.versionName}"

    /**
     * Per-user keys: with no logged-in service, every user falls back to the same "...null" key,
     * so data written before login is not seen after it.
     */
    val navSearchFavorKey: String get() = "NAV_SEARCH_FAVOR${RouterManage.loginService()?.userId}"
    val navSearchHomeKey: String get() = "NAV_SEARCH_HOME${RouterManage.loginService()?.userId}"
    val navSearchWorkKey: String get() = "NAV_SEARCH_WORK${RouterManage.loginService()?.userId}"
    val navHistoryKey: String get() = "NAV_HISTORY${RouterManage.loginService()?.userId}"

    val hrmMacInfoKey: String get() = "HRM_MAC_INFO${RouterManage.loginService()?.userId}"
    val hrmWorkModeSwitchKey: String get() = "HRM_WORK_MODE_SWITCH${RouterManage.loginService()?.userId}"
    val hrmWorkModeValueKey: String get() = "HRM_WORK_MODE_VALUE${RouterManage.loginService()?.userId}"
    val hrmEasyModeSwitchKey: String get() = "HRM_EASY_MODE_SWITCH${RouterManage.loginService()?.userId}"
    val hrmEasyModeValueKey: String get() = "HRM_EASY_MODE_VALUE${RouterManage.loginService()?.userId}"
    val bikeListKey: String get() = "BIKE_LIST${RouterManage.loginService()?.userId}"
    val bikeDetailsKey: String get() = "BIKE_DETAILS${RouterManage.loginService()?.userId}"
    val ridingReportDataKey: String get() = "RIDING_REPORT_DATA${RouterManage.loginService()?.userId}"
    val ridingIdKey: String get() = "RIDING_ID${RouterManage.loginService()?.userId}"
}
