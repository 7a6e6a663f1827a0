/*
 * Reads vbox information over BLE. Each suspend method turns a BleApi entry into a request, awaits
 * the response and casts the value from getValue to Int or String, giving null when there is no
 * response or no value. A value of another type makes the cast throw a ClassCastException. Most
 * reads default to the cache, while the activity read defaults to a fresh request.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType

/**
 * Vbox 获取
 */
object BleMsgBoxGet {
    /**
     * Vbox cpu 活跃程度
     */
    suspend fun isVboxActivite(isUseCache: Boolean = false,  retryCount: Int?=null): Int? {
        // Unlike the other reads here, this one bypasses the cache unless the caller asks for it.
        return BleApi.VBOX_ACTIVITE.toRequest(isUseCache = isUseCache, retryCount = retryCount)
            .awaitResponse()?.getValue() as Int?
    }
    /**
     * SN号
     */
    suspend fun sn(isUseCache: Boolean = true, retryCount: Int?=null): String? {
        return BleApi.VBOX_SN.toRequest(isUseCache = isUseCache, retryCount = retryCount)
            .awaitResponse()?.getValue() as String?
    }

    /**
     * Vbox BLE版本
     */
    suspend fun vboxBleVersion(isUseCache: Boolean = true, retryCount: Int?=null): String? {
        return BleApi.VBOX_BLE_VERSION.toRequest(isUseCache = isUseCache, retryCount = retryCount)
            .awaitResponse()?.getValue() as String?
    }
    /**
     * 一供版本号
     */
    suspend fun vboxGdVersion(isUseCache: Boolean = true, retryCount: Int?=null): String? {
        return BleApi.GD_VERSION.toRequest(isUseCache = isUseCache, retryCount = retryCount)
            .awaitResponse()?.getValue() as String?
    }

    /**
     * vbox IMEI
     */
    suspend fun vboxImei(isUseCache: Boolean = true, retryCount: Int?=null): String? {
        return BleApi.VBOX_IMEI.toRequest(isUseCache = isUseCache, retryCount = retryCount)
            .awaitResponse()?.getValue() as String?
    }

    /**
     * 同步获取 vbox IMEI
     */
    fun getImei(): String? {
        // This does not suspend or await: it reads the request's response property as it stands,
        // so the result is null when that property holds no response.
        return BleApi.VBOX_IMEI.toRequest()
            .response?.getValue() as String?
    }
    /**
     * vbox 型号
     */
    suspend fun vboxModel(isUseCache: Boolean = true, retryCount: Int?=null): String? {
        // MODEL takes a BikeType, so the same entry can query other device types. Here it is bound
        // to VBOX.
        return BleApi.MODEL(BikeType.VBOX).toRequest(isUseCache = isUseCache, retryCount = retryCount)
            .awaitResponse()?.getValue() as String?
    }
    /**
     * 获取vbox opencpu版本
     */
    suspend fun vboxOpenCpuVersion(isUseCache: Boolean = true, retryCount: Int?=null): String? {
        return BleApi.OPEN_CPU_VERSION.toRequest(isUseCache = isUseCache, retryCount = retryCount)
            .awaitResponse()?.getValue() as String?
    }


}
