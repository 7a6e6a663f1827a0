/*
 * Chooses and holds the firmware upgrade handler for one bike component. createOtaManage maps the
 * component type and the device's display and motor info to a handler, or to null; isSupported
 * reuses that choice. startOta builds a fresh handler, tears down the held one, prepares the file,
 * and keeps the new handler only if its firmware check passes. One lazily created instance is
 * reached through getInstanceLazy, so currentManage and otaLiveData are shared by all callers.
 */
package com.pelmenix.ebike.ble.utils.ota

import com.welranor.livedatabus.XLiveData
import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.ble.bluetooth.enumm.DisplayType
import com.pelmenix.ebike.ble.bluetooth.enumm.MotorType
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.ble.utils.ota.enumm.OtaConfig
import com.pelmenix.ebike.ble.utils.ota.enumm.toOtaConfig
import com.pelmenix.ebike.ble.utils.ota.model.DisplayOtaDc24Manage
import com.pelmenix.ebike.ble.utils.ota.model.DisplayOtaManage
import com.pelmenix.ebike.ble.utils.ota.model.MotorE50DWManage
import com.pelmenix.ebike.ble.utils.ota.model.MotorOtaManage
import com.pelmenix.ebike.ble.utils.ota.model.MotorOtaS20Manage
import com.pelmenix.ebike.ble.utils.ota.model.VBoxOtaManage
import java.io.File

/**
 * 描述  升级的管理
 */
class OtaManage private constructor() {


    /**
     * Created on first access; since it lives on the singleton, every observer sees the same
     * stream of OtaResult values.
     */
    val otaLiveData: XLiveData<OtaResult> by lazy { XLiveData() }

    /**
     * The handler from the last startOta whose firmware check passed; a failed check leaves it
     * unchanged.
     */
    private var currentManage: AbsBaseOtaManage? = null


    /**
     * 创建一个OTA管理类
     */
    fun createOtaManage(
            type: BikeType,
            info: DeviceInfoData
    ): AbsBaseOtaManage? {
        //电机信息
        val motoInfo = info.motorInfo
        val motorType = motoInfo.type
        //mc 信息
        val displayInfo = info.displayInfo
        val displayType = displayInfo.type
        // Any BikeType other than Display, MC and VBOX_BLE yields null.
        return (when (type) {
            BikeType.Display -> {
                //只有显示是主的时候才判断屏的更新
                val otaConfig = displayType.toOtaConfig()
                // A display gets a handler only when its type maps to an OtaConfig and is DC35_AT,
                // DS20_TI (one shared handler) or DC24.
                if (otaConfig == null) {
                    null
                } else when (displayType) {
                    DisplayType.DC35_AT,
                    DisplayType.DS20_TI,
                    -> DisplayOtaManage(otaConfig)
                    DisplayType.DC24 -> DisplayOtaDc24Manage(otaConfig)
                    else -> null
                }
            }
            BikeType.MC -> {
                // Motor upgrades require the display to allow motor OTA and to report OTA support;
                // a null display type fails this check.
                if (displayType?.isCanOtaMoror == true && info.displayInfo.isSupportOta()) {
                    val otaConfig = motorType.toOtaConfig()
                    if (otaConfig == null) {
                        null
                    } else {
                        // With otaType 1, CAN selects the S20 handler and non-CAN the plain motor
                        // handler; otaType 2 has a handler only on CAN, so otaType 2 with isCan
                        // false gives null.
                        when (motorType?.otaType) {
                            1 -> if (info.isCan) {
                                MotorOtaS20Manage(otaConfig)
                            } else {
                                MotorOtaManage(otaConfig)
                            }
                            2 ->{
                                if (info.isCan) {
                                    MotorE50DWManage(otaConfig)
                                } else {
                                    null
                                }
                            }
                            else -> null
                        }
                    }
                } else {
                    null
                }
            }
            // Gets a handler without any config or device-info check.
            BikeType.VBOX_BLE -> VBoxOtaManage()
            else -> null
        }
                )
    }


    fun isSupported(type: BikeType, deviceInfoData: DeviceInfoData): Boolean {
        if (type == BikeType.VBOX_BLE) {
            return true
        }
        // Builds a throwaway handler only to test support; it is never prepared or stored.
        return createOtaManage(type, deviceInfoData) != null
    }


    /**
     * 开始OTA 升级
     */
    fun startOta(type: BikeType, file: File, deviceInfoData: DeviceInfoData): AbsBaseOtaManage? {
        val otaManage = createOtaManage(type, deviceInfoData)
        LogUtils.d("OTA 我的升级方式是${otaManage?.simpleName}")
        // Any previous manager is stopped (start() ends a running upgrade in every implementation)
        // and destroyed before the new one is prepared, so at most one stays held.
        currentManage?.let {
            it.start()
            it.onDestroy()
        }
        // Runs before checkFirmware, and only after the old handler has been torn down.
        otaManage?.prepareOtaFile()
        // Only a manager whose firmware check passes is kept; when the check fails it is stopped,
        // destroyed and null is returned, and currentManage keeps its prior value.
        if (otaManage?.checkFirmware(file, deviceInfoData) == true) {
            currentManage = otaManage
            return otaManage
        } else {
            otaManage?.let {
                it.start()
                it.onDestroy()
            }
            return null
        }
    }

    /**
     * 仅用作单例持有
     */
    companion object {
        /**
         * 委托单例
         */
        private val instance by lazy { OtaManage() }

        fun getInstanceLazy(): OtaManage = instance
    }
}
