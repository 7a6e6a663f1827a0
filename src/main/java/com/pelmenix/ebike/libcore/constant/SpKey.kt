/*
 * Builds storage key strings by appending a suffix fetched from a routed service. Each property is
 * a computed getter rather than a stored constant, so the suffix is read again on every access.
 */
package com.pelmenix.ebike.libcore.constant

import com.pelmenix.ebike.libcore.router.RouterManage

/**
 * Storage keys; each one carries a suffix from the current home or login service so values stay separate.
 */
object SpKey {
    /**
     * The camera and tire-pressure keys take the home service's version name as their suffix, so
     * their stored values are separated by that name rather than by user.
     */
    val cameraIdKey: String get() = "CAMERA_ID${RouterManage.homeService()?.getVersionName()}"
    val deviceTpmsFrontKey: String get() = "DEVICE_TPMS_F${RouterManage.homeService()?.getVersionName()}"
    val deviceTpmsRearKey: String get() = "DEVICE_TPMS_R${RouterManage.homeService()?.getVersionName()}"
    val deviceTpmsAlertKey: String get() = "DEVICE_TPMS_ALERT${RouterManage.homeService()?.getVersionName()}"

    /**
     * From here on the suffix is the login service's user id. A key read before and after the user
     * changes points at a different entry. With no login service, the safe call yields null and
     * the template writes the text null, so every such read shares one entry per key.
     */
    val navSearchFavorKey: String get() = "NAV_SEARCH_FAVOR${RouterManage.loginService()?.getUserId()}"
    val navSearchHomeKey: String get() = "NAV_SEARCH_HOME${RouterManage.loginService()?.getUserId()}"
    val navSearchWorkKey: String get() = "NAV_SEARCH_WORK${RouterManage.loginService()?.getUserId()}"
    val navHistoryKey: String get() = "NAV_HISTORY${RouterManage.loginService()?.getUserId()}"

    val hrmMacInfoKey: String get() = "HRM_MAC_INFO${RouterManage.loginService()?.getUserId()}"
    val hrmWorkModeSwitchKey: String get() = "HRM_WORK_MODE_SWITCH${RouterManage.loginService()?.getUserId()}"
    val hrmWorkModeValueKey: String get() = "HRM_WORK_MODE_VALUE${RouterManage.loginService()?.getUserId()}"
    val hrmEasyModeSwitchKey: String get() = "HRM_EASY_MODE_SWITCH${RouterManage.loginService()?.getUserId()}"
    val hrmEasyModeValueKey: String get() = "HRM_EASY_MODE_VALUE${RouterManage.loginService()?.getUserId()}"
    val bikeListKey: String get() = "BIKE_LIST${RouterManage.loginService()?.getUserId()}"
    val bikeDetailsKey: String get() = "BIKE_DETAILS${RouterManage.loginService()?.getUserId()}"
    val ridingReportDataKey: String get() = "RIDING_REPORT_DATA${RouterManage.loginService()?.getUserId()}"
    val ridingIdKey: String get() = "RIDING_ID${RouterManage.loginService()?.getUserId()}"
    val autoLockKey: String get() = "AUTO_LOCK${RouterManage.loginService()?.getUserId()}"
    val autoUnlockKey: String get() = "AUTO_UNLOCK${RouterManage.loginService()?.getUserId()}"
    /**
     * The stored strings, not the property names, decide which entry is read. Changing a literal
     * such as HRM_HIGH_ASSIST_ENABLED here would stop finding values already written under the old
     * key.
     */
    val highAssistEnabledKey: String get() = "HRM_HIGH_ASSIST_ENABLED${RouterManage.loginService()?.getUserId()}"
    val lowAssistEnabledKey: String get() = "HRM_LOW_ASSIST_ENABLED${RouterManage.loginService()?.getUserId()}"
    val highHeartRateThresholdKey: String get() = "HRM_HIGH_THRESHOLD${RouterManage.loginService()?.getUserId()}"
    val lowHeartRateThresholdKey: String get() = "HRM_LOW_THRESHOLD${RouterManage.loginService()?.getUserId()}"
}
