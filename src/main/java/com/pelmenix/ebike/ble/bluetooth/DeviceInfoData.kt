/*
 * Holds the display, motor and VBOX details for one device address and answers per-component
 * queries by switching on BikeType to pick the matching part. Display and motor are the only parts
 * that are loaded and merged here; the VBOX part is read only by the getters. Unsupported types
 * get null from getters and are ignored by the setter. The OTA and missing-data checks are built
 * from the same getters, so they follow the same type routing.
 */
package com.pelmenix.ebike.ble.bluetooth

import com.welranor.utils.other.coroutines.withContextDefault
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType

import java.io.Serializable

/**
 * 仪表，电机，VBOX的详细信息
 */
data class DeviceInfoData(
    var address: String = "",
    var displayInfo: DisplayInfo = DisplayInfo(),
    var motorInfo: MotorInfo = MotorInfo(),
    var vboxInfo: VBoxInfo = VBoxInfo()
) : Serializable {

    /**
     * 异步读取仪表电机的信息
     */
    suspend fun loadDisplayOrMotor() = withContextDefault {
        // The display is loaded before the motor, each given the block's receiver, and the two
        // results are joined with the plus operator; the whole block runs through
        // withContextDefault.
        displayInfo.loadData(this) + motorInfo.loadData(this)
    }

    /**
     * 相同地址进行合并，缺失的数据从infoData中添加，并不是完全覆盖
     */
    fun mergeData(infoData: DeviceInfoData) {
        // vboxInfo is not merged, so VBOX data from infoData never reaches this instance.
        displayInfo.mergeData(infoData.displayInfo)
        motorInfo.mergeData(infoData.motorInfo)
    }

    /**
     * Get branch if it's a hmi/motor
     */
    fun branchValue(type: BikeType): String? {
        // Only MC and Display have a branch; VBOX, VBOX_BLE and every other type get null.
        return if (type == BikeType.MC) {
            motorInfo.branch
        } else if (type == BikeType.Display) {
            displayInfo.branch
        } else {
            // VBOX没有
            null
        }
    }

    /**
     * Get model value
     */
    fun modelValue(type: BikeType): String? {
        // VBOX and VBOX_BLE both read vboxInfo.model, while Display and MC read modelOrSn, not
        // model.
        return when (type) {
            BikeType.Display -> {
                displayInfo.modelOrSn
            }
            BikeType.MC -> {
                motorInfo.modelOrSn
            }
            BikeType.VBOX_BLE, BikeType.VBOX -> {
                vboxInfo.model
            }
            else -> {
                null
            }
        }
    }

    /**
     * Get hardware version if it's a hmi/motor
     */
    fun hardwareVersionValue(type: BikeType): String? {
        return if (type == BikeType.MC) {
            motorInfo.hardwareVersion
        } else if (type == BikeType.Display) {
            displayInfo.hardwareVersion
        } else {
            // VBOX没有
            null
        }
    }

    /**
     * Get software version value
     */
    fun softwareVersionValue(type: BikeType): String? {
        return if (type == BikeType.MC) {
            motorInfo.softwareVersion
        } else if (type == BikeType.Display) {
            displayInfo.softwareVersion
        } else {
            null
        }
    }

    /**
     * set branch and model when it's a hmi/motor
     */
    fun setModelBranch(type: BikeType, model: String, branch: String) {
        // Any other type is silently ignored, so a VBOX model cannot be set here.
        if (type == BikeType.MC) {
            this.motorInfo.model = model
            this.motorInfo.branch = branch
        } else if (type == BikeType.Display) {
            this.displayInfo.branch = branch
            this.displayInfo.model = model
        }
    }

    /**
     * Sn
     */
    fun sn(type: BikeType): String? {
        return when (type) {
            BikeType.Display -> {
                displayInfo.sn
            }
            BikeType.MC -> {
                motorInfo.sn
            }
            // Only VBOX returns vboxInfo.sn; VBOX_BLE falls to the null branch.
            BikeType.VBOX -> {
                vboxInfo.sn
            }
            else -> {
                null
            }
        }
    }

    /**
     * OrderNumber
     */
    fun orderNumber(type: BikeType): String? {
        // Display has no order number and gets null.
        return when (type) {
            BikeType.VBOX_BLE, BikeType.VBOX -> {
                vboxInfo.orderNumber
            }
            BikeType.MC -> {
                motorInfo.orderNumber
            }
            else -> {
                null
            }
        }
    }

    /**
     * Is have can ota
     */
    fun hasCanOta(type: BikeType): Boolean {
        // For VBOX_BLE only the model counts, since it has no hardware version here.
        return if (type == BikeType.VBOX_BLE) {
            !modelValue(type).isNullOrEmpty()
        } else {
            // True when either value is non-empty, e.g. MC with hardwareVersion "" and modelOrSn
            // "X" gives true; for VBOX the hardware version is always null, so only vboxInfo.model
            // decides.
            !(hardwareVersionValue(type).isNullOrEmpty() && modelValue(type).isNullOrEmpty())
        }
    }

    fun noModelOrBranch(type: BikeType): Boolean {
        return if (type == BikeType.VBOX_BLE) {
            vboxInfo.model.isNullOrEmpty()
        } else {
            // For VBOX, branchValue is always null, so this is always true.
            branchValue(type).isNullOrEmpty() || modelValue(type).isNullOrEmpty()
        }
    }
}
