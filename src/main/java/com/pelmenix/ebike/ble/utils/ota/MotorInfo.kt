/*
 * Holds a motor's details and fills them from two places. loadData asks the motor over BLE, with
 * one deferred task per field. mergeData then copies values from another MotorInfo into whatever
 * is still missing. The model and branch fields also record which of the two supplied them.
 * Callers must await every deferred returned by loadData before reading or merging, since each
 * task writes its field only when its request returns. The derived type and isOtaCheck are
 * recomputed from these fields on every access.
 */
package com.pelmenix.ebike.ble.utils.ota

import com.welranor.utils.other.coroutines.asyncX
import com.welranor.utils.other.coroutines.taskAsync
import com.pelmenix.ebike.ble.bluetooth.enumm.MotorType
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import java.io.Serializable

/**
 * 电机信息
 */
data class MotorInfo(
    /** 启动版本 */
    var bootVersion: String? = null,
    /** 硬件版本 */
    var hardwareVersion: String? = null,
    /** 制造日期 */
    var manufactureTime: Int? = null,
    /** 下次保养 */
    var nextService: Float? = null,
    /** ODO */
    var odo: Float? = null,
    /** 型号 */
    var model: String? = null,
    /** 型号来源 */
    var modelSource: DeviceInfoSource = DeviceInfoSource.DEFAULT,
    /** 分支 */
    var branch: String? = null,
    /** 分支来源 */
    var branchSource: DeviceInfoSource = DeviceInfoSource.DEFAULT,
    /** 协议 */
    var protocol: String? = null,
    /** 电机SN */
    var sn: String? = null,
    /** 软件版本 */
    var softwareVersion: String? = null,
    /** 订单编号 */
    var orderNumber: String? = null,
    /** 供应商 */
    var vendor: String? = null,
    /** 错误码 */
    var errorCode: String? = null
) : Serializable {

    /** 型号，为空时取类型名 */
    val modelOrSn: String?
        get() = if (model.isNullOrEmpty()) type?.name else model

    /**
     * Each request targets BikeType.MC with retryCount 2 and assigns its result straight to the
     * field, so a null result overwrites any value the field already held.
     */
    fun loadData(scope: CoroutineScope): List<Deferred<Unit>> {
        return listOf(
            scope.asyncX {
                // 型号
                model = BleMsgGet.getModel(BikeType.MC, retryCount = 2)?.also {
                    // Only a non-empty reply marks the model as coming from BLE. An empty string
                    // is still stored, but modelSource keeps its previous value, and mergeData can
                    // later replace the empty model.
                    if (it.isNotEmpty()) {
                        modelSource = DeviceInfoSource.BLE
                    }
                }
            },
            scope.asyncX {
                // 分支
                branch = BleMsgGet.getBranch(BikeType.MC, retryCount = 2)?.also {
                    // Same rule as for the model: only a non-empty branch switches branchSource to
                    // BLE.
                    if (it.isNotEmpty()) {
                        branchSource = DeviceInfoSource.BLE
                    }
                }
            },
            scope.asyncX {
                // 启动版本
                bootVersion = BleMsgGet.getBootVersion(BikeType.MC, retryCount = 2)
            },
            scope.asyncX {
                // 硬件版本
                hardwareVersion = BleMsgGet.getHardwareVersion(BikeType.MC, retryCount = 2)
            },
            scope.asyncX {
                // 电机SN
                sn = BleMsgGet.getSerialNumber(BikeType.MC, retryCount = 2)
            },
            scope.asyncX {
                // 软件版本
                softwareVersion = BleMsgGet.getSoftwareVersion(BikeType.MC, retryCount = 2)
            },
            scope.asyncX {
                // 订单编号
                orderNumber = BleMsgGet.getOrderNumber(BikeType.MC, retryCount = 2)
            },
        )
    }

    /**
     * Values already held here always win. A string field is replaced only when it is null or
     * empty, and a numeric field only when it is null, so a stored odo or nextService of 0 is
     * kept.
     */
    fun mergeData(motorInfo: MotorInfo) {
        if (bootVersion.isNullOrEmpty()) {
            bootVersion = motorInfo.bootVersion
        }
        if (hardwareVersion.isNullOrEmpty()) {
            hardwareVersion = motorInfo.hardwareVersion
        }
        if (manufactureTime == null) {
            manufactureTime = motorInfo.manufactureTime
        }
        if (nextService == null) {
            nextService = motorInfo.nextService
        }
        if (odo == null) {
            odo = motorInfo.odo
        }
        if (model.isNullOrEmpty()) {
            // The source becomes HTTP_API whenever this model was missing, even if motorInfo.model
            // is itself null or empty.
            modelSource = DeviceInfoSource.HTTP_API
            model = motorInfo.model
        }
        if (branch.isNullOrEmpty()) {
            branchSource = DeviceInfoSource.HTTP_API
            branch = motorInfo.branch
        }
        if (protocol.isNullOrEmpty()) {
            protocol = motorInfo.protocol
        }
        if (sn.isNullOrEmpty()) {
            sn = motorInfo.sn
        }
        if (softwareVersion.isNullOrEmpty()) {
            softwareVersion = motorInfo.softwareVersion
        }
        if (vendor.isNullOrEmpty()) {
            vendor = motorInfo.vendor
        }
        if (errorCode.isNullOrEmpty()) {
            errorCode = motorInfo.errorCode
        }
        taskAsync {
        }
    }

    /** 型号，先按型号查找，找不到再按SN */
    val type: MotorType?
        get() = MotorType.fromName(model) ?: MotorType.fromName(sn)

    /**
     * 是否可以ota 查询
     */
    val isOtaCheck: Boolean
        get() = !(bootVersion.isNullOrEmpty() && hardwareVersion.isNullOrEmpty() && softwareVersion.isNullOrEmpty() && model.isNullOrEmpty())
}
