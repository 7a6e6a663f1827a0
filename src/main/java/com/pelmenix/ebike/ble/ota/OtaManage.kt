/*
 * Picks and starts the OTA manager that fits a device. OtaParams carries the target type, firmware
 * file, type code and display type, and createManage maps them to a concrete manager. startOta
 * then keeps that manager as the single current one once its file check passes. One shared
 * instance comes from the companion, and otaLiveData publishes results. Starting a new upgrade
 * first resets and destroys the previous manager.
 */
package com.pelmenix.ebike.ble.ota

import com.welranor.livedatabus.XLiveData
import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.DisplayType
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.ble.ota.enumm.BleOtaHmiType
import com.pelmenix.ebike.ble.ota.enumm.BleOtaMotorType
import com.pelmenix.ebike.ble.ota.model.DisplayOtaDc24Manage
import com.pelmenix.ebike.ble.ota.model.DisplayOtaManage
import com.pelmenix.ebike.ble.ota.model.MotorOtaE50GDManage
import com.pelmenix.ebike.ble.ota.model.MotorOtaManage
import com.pelmenix.ebike.ble.ota.model.MotorOtaS20Manage
import java.io.File

/**
 * OTA升级管理器，用于管理不同类型设备的OTA升级过程
 * 提供OTA升级的创建、启动和状态跟踪功能
 */
class OtaManage private constructor() {
    /**
     * OTA升级参数封装类
     * 用于存储OTA升级所需的各种参数，包括设备类型、升级文件和具体的OTA类型等
     *
     * @param type 设备类型，用于确定升级的目标设备
     * @param file OTA升级的固件文件句柄
     * @param otaType OTA升级类型代码，用于区分不同的升级方式
     * @param displayType 显示类型，用于特定显示设备的升级配置
     */
    data class OtaParams(
        val type: BikeType?,
        val file: File?,
        val otaType: Int?,
        var displayType: DisplayType?
    ) {
        /**
         * 是否为HMI设备
         * 用于判断当前OTA升级的目标设备是否为HMI设备
         */
        val isHmi: Boolean get() = type == BikeType.HMI

        /**
         * 是否为电机设备
         * 用于判断当前OTA升级的目标设备是否为电机设备
         */
        val isMotor: Boolean get() = type == BikeType.Motor

        /**
         * HMI OTA类型
         * 当设备为HMI类型时，根据otaType代码获取对应的HMI OTA类型枚举值
         * 懒加载方式计算
         */
        val hmiOtaType by lazy {
            // Computed once on first read; type and otaType are read-only, so the cached value
            // cannot go stale. A non-HMI target yields null without consulting the code.
            if (isHmi) {
                BleOtaHmiType.fromCode(otaType)
            } else {
                null
            }
        }

        /**
         * 电机OTA类型
         * 当设备为电机类型时，根据otaType代码获取对应的电机OTA类型枚举值
         * 懒加载方式计算
         */
        val motorOtaType by lazy {
            if (isMotor) {
                BleOtaMotorType.fromCode(otaType)
            } else {
                null
            }
        }

        /**
         * 是否有有效的OTA类型
         * 判断当前参数是否包含有效的OTA类型配置
         *
         * @return 如果有有效的OTA类型则返回true，否则返回false
         */
        fun hasOtaType(): Boolean {
            // A DC24 display counts as configured even without a type code, for example type HMI,
            // otaType null and displayType DC24 returns true. This agrees with createManage, which
            // picks the DC24 manager before it reads hmiOtaType.
            return hmiOtaType != null
                    || motorOtaType != null
                    || displayType == DisplayType.DC24
        }
    }

    /**
     * OTA结果LiveData，用于存储OTA升级过程中的状态和结果。
     *
     * 使用 by lazy 延迟初始化，仅在首次访问时创建实例。
     */
    val otaLiveData by lazy {
        XLiveData<OtaResult>()
    }


    /**
     * 当前OTA管理器实例
     * 用于管理当前正在进行的OTA升级操作
     */
    private var currentManage: AbsBaseOtaManage? = null

    /**
     * 伴生对象，用于实现单例模式
     * 使用by lazy实现懒加载和线程安全的单例
     */
    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still create one
         * OtaManage.
         */
        private val instanceLazy by lazy { OtaManage() }
        val instance: OtaManage get() = instanceLazy
    }

    /**
     * 创建OTA管理器实例
     * 根据设备类型和升级参数创建相应的OTA管理器实例
     *
     * @param otaParams OTA升级参数，包含设备类型、文件和升级类型等信息
     * @return 对应的OTA管理器实例，如果参数不符合要求则返回null
     */
    fun createManage(otaParams: OtaParams): AbsBaseOtaManage? {
        // HMI is checked before motor, and a type that is neither yields null.
        return when {
            otaParams.isHmi -> {
                when (otaParams.displayType) {
                    DisplayType.DC24 -> {
                        DisplayOtaDc24Manage(248)
                    }

                    else -> {
                        DisplayOtaManage().apply {
                            // TYPE_1 sets double-byte mode and TYPE_2 clears it; any other or null
                            // HMI type leaves the manager's own default.
                            when (otaParams.hmiOtaType) {
                                BleOtaHmiType.TYPE_1 -> {
                                    isDoubleByte = true
                                }

                                BleOtaHmiType.TYPE_2 -> {
                                    isDoubleByte = false
                                }

                                else -> {

                                }
                            }
                        }
                    }
                }
            }

            // Each motor type code selects one manager class; an unknown or missing code yields
            // null rather than a default manager.
            otaParams.isMotor -> {
                when (otaParams.motorOtaType) {
                    BleOtaMotorType.TYPE_1 -> {
                        MotorOtaS20Manage()
                    }

                    BleOtaMotorType.TYPE_2 -> {
                        MotorOtaManage()
                    }

                    BleOtaMotorType.TYPE_3 -> {
                        MotorOtaE50GDManage()
                    }

                    else -> {
                        null
                    }
                }
            }

            else -> {
                null
            }
        }
    }

    /**
     * 启动OTA升级过程
     * 根据提供的升级参数创建相应的OTA管理器并启动升级流程
     *
     * @param otaParams OTA升级参数，包含升级文件和设备类型等必要信息
     * @return 启动OTA后的管理器实例，如果参数无效或文件不匹配则返回null
     */
    fun startOta(otaParams: OtaParams): AbsBaseOtaManage? {
        // A missing file returns at once, before the current manager is touched.
        val baseManage = if (otaParams.file == null) {
            return null
        } else {
            createManage(otaParams)
        }
        if (BleManager.isDebug) {
            LogUtils.d("OTA 我的升级方式是" + baseManage?.simpleName)
        }
        // The previous manager is reset and destroyed before the new one's file is checked, so it
        // is stopped even when the new start fails.
        currentManage?.reset()
        currentManage?.onDestroy()
        // The firmware file is prepared before checkFile runs. If createManage returned null,
        // every safe call below is skipped and the method returns null.
        baseManage?.prepareFirmwareFile()

        // 检查文件有效性
        if (baseManage?.checkFile(otaParams.file) == true) {
            // Only a manager whose file passed the check becomes current and is returned.
            currentManage = baseManage
            return currentManage
        } else {
            // A rejected manager is reset and destroyed here and never stored.
            baseManage?.reset()
            baseManage?.onDestroy()
        }
        return null
    }
}
