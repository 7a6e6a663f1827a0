/*
 * Holds the identity data read for one bike (an address plus display, motor and vbox parts) and
 * picks values among those parts by BikeType. Each getter sends a type to the matching part and
 * returns null for types that field does not cover. The NoUser variants also hide values whose
 * source is USER. setBranchModel writes values tagged as USER, mergeData folds another instance's
 * display and motor parts into this one, and loadDisplayOrMotor loads both parts inside
 * withContextDefault.
 */
package com.pelmenix.ebike.ble.utils.ota

import com.welranor.utils.other.coroutines.withContextDefault
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import java.io.Serializable

/**
 * 设备信息数据
 */
data class DeviceInfoData(
    var address:String="",
    var displayInfo:DisplayInfo= DisplayInfo(),
    var motorInfo:MotorInfo= MotorInfo(),
    var vboxInfo: VBoxInfo = VBoxInfo()
):Serializable {
    //是否是can协议
    val isCan: Boolean
        get() = displayInfo.hardwareVersion?.lastOrNull()?.toString()?.uppercase() == "C"
    //是否是uart协议
    val isUART: Boolean
        get() = displayInfo.hardwareVersion?.lastOrNull()?.toString()?.uppercase().let {
            // True only when the last hardwareVersion character exists, is not blank and is not C,
            // so "H1.2U" counts as UART, "H1.2c" as CAN, and a null or empty version makes both
            // isCan and isUART false.
            it?.isNotBlank() == true && it != "C"
        }
    /**
     * 分品牌号
     */
    fun branchValue(type: BikeType): String? {
        return when (type) {
            BikeType.Display -> displayInfo.branch
            BikeType.MC -> motorInfo.branch
            else -> null
        }
    }
    /**
     * 分品牌号，排除人为填写的
     */
    fun branchValueNoUser(type: BikeType): String? {
        // Types other than Display and MC return null straight from inside this when, before any
        // source is checked.
        val source =  when (type) {
            BikeType.Display -> displayInfo.branchSource
            BikeType.MC -> motorInfo.branchSource
            else -> return null
        }
        // A value entered through setBranchModel is hidden, while DEFAULT, BLE, HTTP_API or a null
        // source let the value through.
        if (source == DeviceInfoSource.USER) return null
        return when (type) {
            BikeType.Display -> displayInfo.branch
            BikeType.MC -> motorInfo.branch
            else -> null
        }
    }

    /**
     * 分品牌号来源
     */
    fun branchValueSource(type: BikeType): DeviceInfoSource? {
        return when (type) {
            BikeType.Display -> displayInfo.branchSource
            BikeType.MC-> motorInfo.branchSource
            else -> null
        }
    }


    /**
     * 型号
     */
    fun modelValue(type: BikeType): String? {
        return when (type) {
            BikeType.Display -> displayInfo.modelOrSn
            BikeType.MC -> motorInfo.modelOrSn
            // Both vbox types read the model field, while Display and MC read modelOrSn.
            BikeType.VBOX_BLE,BikeType.VBOX -> vboxInfo.model
            else -> null
        }
    }

    /**
     * 型号，排除人为填写的
     */
    fun modelValueNoUser(type: BikeType): String? {
        val source = when (type) {
            BikeType.Display -> displayInfo.modelSource
            BikeType.MC -> motorInfo.modelSource
            else -> return null
        }
        // Same USER filter as branchValueNoUser; VBOX types already returned null above, even
        // though modelValue would give vboxInfo.model for them.
        if (source == DeviceInfoSource.USER) return null
        return when (type) {
            BikeType.Display -> displayInfo.modelOrSn
            BikeType.MC -> motorInfo.modelOrSn
            else -> return null
        }
    }

    /**
     * 型号来源
     */
    fun modelValueSource(type: BikeType): DeviceInfoSource? {
        return when (type) {
            BikeType.Display -> displayInfo.modelSource
            BikeType.MC-> motorInfo.modelSource
            else -> null
        }
    }
    /**
     * sn
     */
    fun sn(type: BikeType): String? {
        return when (type) {
            BikeType.Display -> displayInfo.sn
            BikeType.MC -> motorInfo.sn
            // Only VBOX maps to a serial here; VBOX_BLE falls through to null.
            BikeType.VBOX -> vboxInfo.sn
            else -> null
        }
    }
    /**
     * 硬件版本
     */
    fun hardwareVersionValue(type: BikeType): String? {
        return when (type) {
            BikeType.Display -> displayInfo.hardwareVersion
            BikeType.MC -> motorInfo.hardwareVersion
            else -> null
        }
    }
    /**
     * 软件版本
     */
    fun softwareVersionValue(type: BikeType): String? {
        return when (type) {
            BikeType.Display -> displayInfo.softwareVersion
            BikeType.MC -> motorInfo.softwareVersion
            else -> null
        }
    }

    /**
     * 订单号
     */
    fun orderNumber(type: BikeType): String? {
        return when (type) {
            // Display has no order number here and gets null.
            BikeType.VBOX_BLE, BikeType.VBOX -> vboxInfo.orderNumber
            BikeType.MC -> motorInfo.orderNumber
            else -> null
        }
    }

    /**
     * 是否没有读取到系统型号和分品牌号
     */
    fun noModelOrBranch(type: BikeType): Boolean {
        // VBOX_BLE needs only a model; every other type needs both branch and model, and since
        // branchValue is null for anything but Display and MC, those other types always give true.
        return if (type == BikeType.VBOX_BLE) {
            vboxInfo.model.isNullOrEmpty()
        } else {
            if (branchValue(type).isNullOrEmpty() || modelValue(type).isNullOrEmpty()) {
                true
            } else {
                false
            }
        }
    }

    /**
     * 是否没有读取到系统型号和分品牌号，或者是人为填写的
     */
    fun noModelOrBranchOrUser(type: BikeType): Boolean {
        // Also true when either value came from USER, so after setBranchModel(Display, "M1", "B1")
        // this returns true for Display; VBOX_BLE always gives true because branchValue is null
        // for it.
        return if (branchValue(type).isNullOrEmpty() || branchValueSource(type) == DeviceInfoSource.USER || modelValue(type).isNullOrEmpty() || modelValueSource(type) == DeviceInfoSource.USER) {
            true
        } else {
            false
        }
    }

    /**
     * 合并数据
     */
    fun mergeData(infoData: DeviceInfoData) {
        // Only display and motor parts are merged; address and vboxInfo keep their current values.
        displayInfo.mergeData(infoData.displayInfo)
        motorInfo.mergeData(infoData.motorInfo)
    }
    /**
     * 设置 系统型号和分品牌
     */
    fun setBranchModel(type: BikeType,model:String,branch:String) {
        // Each value is tagged USER so the NoUser getters hide it afterwards; model is written
        // here, while modelValue reads modelOrSn. Other types change nothing.
        when (type) {
            BikeType.Display ->{
                displayInfo.branch = branch
                displayInfo.branchSource = DeviceInfoSource.USER
                displayInfo.model = model
                displayInfo.modelSource = DeviceInfoSource.USER
            }
            BikeType.MC -> {
                motorInfo.model = model
                motorInfo.modelSource = DeviceInfoSource.USER
                motorInfo.branch = branch
                motorInfo.branchSource = DeviceInfoSource.USER
            }
            else -> null
        }
    }
    /**
     * 异步加载数据
     */
    suspend fun loadDisplayOrMotor() =withContextDefault {
        // Both parts get the same receiver and their loadData results are joined with plus.
        displayInfo.loadData(this)+motorInfo.loadData(this)
    }

}
