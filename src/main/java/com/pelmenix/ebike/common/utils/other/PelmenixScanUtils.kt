package com.pelmenix.ebike.common.utils.other

import com.welranor.livedatabus.XLiveData
import com.pelmenix.ebike.common.mode.javabean.AppConfigData

object PelmenixScanUtils {

    /**
     * The last code the scan screen read; null clears it.
     */
    val scanResult = XLiveData<String?>()

    /**
     * app全局通用配置，bleScanNameRegex 是扫描车辆时蓝牙名称的正则
     */
    var appConfig: AppConfigData? = null

    /**
     * 扫描车辆时蓝牙名称的正则；没有配置时为 null（不按名称过滤）
     */
    fun nameRegex(): Regex? = appConfig?.bleScanNameRegex?.takeIf { it.isNotEmpty() }?.toRegex()

}
