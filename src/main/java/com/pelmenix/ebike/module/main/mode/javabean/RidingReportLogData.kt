package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.AppUtils
import com.welranor.utils.assist.PowerUtils
import com.welranor.utils.assist.isIgnoringBatteryOptimizations
import com.welranor.utils.main.ActivityUtils
import com.welranor.utils.other.PermissionUtils
import com.welranor.utils.ui.currentActivity
import com.pelmenix.ebike.common.utils.map.MyGspStatus
import com.pelmenix.ebike.common.utils.map.localtion.GpsCheck
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils

/**
 * Snapshot of the device's GPS, permission and power state for a riding report log.
 */
data class RidingReportLogData(
    val isOpenGps: Boolean = GpsCheck.isOpen(),
    // "true"/"false" for the current activity, "null" when there is none
    val ignoreBattery: String = currentActivity()?.let { isIgnoringBatteryOptimizations(it) }.toString(),
    val hasGpsPermisson: Boolean = PermissionUtils.hasPermissions(
        AppUtils.app,
        *LocationUtils.getLocationPermissions()
    ),
    val hasBackGpsPermisson: Boolean = PermissionUtils.hasPermissions(
        AppUtils.app,
        *LocationUtils.getBackgroundLocationPermissions()
    ),
    val isForeground: Boolean = ActivityUtils.isAppForeground,
    val isPowerSaveMode: Boolean = PowerUtils.isPowerSaveMode(),
    val isInteractive: Boolean = PowerUtils.isInteractive(),
    val gpsInfo: RidingMyLocation? = null,
    val gspStatus: MyGspStatus? = null,
)
