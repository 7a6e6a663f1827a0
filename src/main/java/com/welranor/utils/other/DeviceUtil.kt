/*
 * Exposes the device brand and the first locale of the app's resource configuration. The private
 * constructor means callers go through the shared instance.
 */
package com.welranor.utils.other

import android.os.Build
import com.welranor.utils.AppUtils
import java.util.Locale

/**
 * 设备信息
 */
class DeviceUtil private constructor() {

    /** 手机品牌 */
    fun getBrand(): String = Build.BRAND ?: ""

    /** 系统设置的地区 */
    fun getRegion(): Region = Region(AppUtils.resources.configuration.locales.get(0) ?: Locale.getDefault())

    /**
     * 地区
     */
    class Region(private val locale: Locale) {
        /** 国家或地区代码，如 CN */
        fun getCountry(): String? = locale.country
    }

    /**
     * JvmField lets Java code read DeviceUtil.instance as a static field, without a getter.
     */
    companion object {
        @JvmField
        val instance = DeviceUtil()
    }
}
