/*
 * Holds identity and version details of a bike display, filled by BLE queries or taken over from
 * another instance. loadData starts six independent coroutine reads, and each read writes one
 * field, so callers must await the returned Deferreds before they read results. mergeData then
 * fills only fields that are still null or empty. type and modelOrSn derive a DisplayType from
 * model first and sn second, and the two OTA checks decide from these fields.
 */
package com.pelmenix.ebike.ble.utils.ota

import com.welranor.utils.other.coroutines.asyncX
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.DisplayType
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

data class DisplayInfo(
    var bleMac: String? = null,
    var bootVersion: String? = null,
    var hardwareVersion: String? = null,
    var manufactureTime: String? = null,
    var protocol: String? = null,
    var sn: String? = null,
    var softwareVersion: String? = null,
    var vendor: String? = null,
    var model: String? = null,
    var modelSource: DeviceInfoSource = DeviceInfoSource.DEFAULT,
    var branch: String? = null,
    var branchSource: DeviceInfoSource = DeviceInfoSource.DEFAULT,
    var errorCode: String? = null
) : Serializable {
    /**
     * model为空时返回显示器类型的名称
     */
    val modelOrSn: String? get() {
        // An empty model falls back to the type name, which may come from sn alone. If neither
        // gives a type, the result is null.
        return if (model.isNullOrEmpty()) type?.name else model
    }

    val type: DisplayType?
        /**
         * 先按model取类型，取不到再按sn取
         */
        get() {
            // model takes precedence, and sn is consulted only when model yields no type.
            return DisplayType.fromName(model) ?: DisplayType.fromName(sn)
        }

    /**
     * 加载数据
     * @param scope CoroutineScope
     * @return List<Deferred<Any?>>
     */
    fun loadData(
        scope: CoroutineScope,
        bleMac: String = BleManager.get().currentService?.device?.address ?: ""
    ): List<Deferred<Any?>> {
        // The default bleMac is read at call time and becomes "" when there is no current service.
        // It is stored before any read is launched, so it is set immediately.
        this.bleMac = bleMac
        // All six reads run concurrently in scope and finish in no fixed order, so field values
        // are complete only after every Deferred is awaited.
        return listOf(
            // 加载boot版本
            scope.asyncX {
                bootVersion = BleMsgGet.getBootVersion(BikeType.Display, retryCount = 2)
            },
            // 加载硬件版本
            scope.asyncX {
                hardwareVersion = BleMsgGet.getHardwareVersion(BikeType.Display, retryCount = 2)
            },
            // 加载SN
            scope.asyncX {
                sn = BleMsgGet.getSerialNumber(BikeType.Display, retryCount = 2)
            },
            // 加载软件版本
            scope.asyncX {
                softwareVersion = BleMsgGet.getSoftwareVersion(BikeType.Display, retryCount = 2)
            },
            // 加载branch
            scope.asyncX {
                val branchT = BleMsgGet.getBranch(BikeType.Display, retryCount = 2)
                // The source becomes BLE only on a non-empty reply. A null or empty reply still
                // overwrites branch but leaves branchSource as it was.
                if (!branchT.isNullOrEmpty()) {
                    branchSource = DeviceInfoSource.BLE
                }
                branch = branchT
            },
            // 加载model
            scope.asyncX {
                val modelT = BleMsgGet.getModel(BikeType.Display, retryCount = 2)
                if (!modelT.isNullOrEmpty()) {
                    modelSource = DeviceInfoSource.BLE
                }
                model = modelT
            }
        )
    }

    /**
     * 合并数据，合并的时候只合并旧数据没有的数据
     * @param displayInfo DisplayInfo
     */
    fun mergeData(displayInfo: DisplayInfo) {
        // Existing non-empty values win. For example, sn "" with other sn "A1" becomes "A1", while
        // sn "B2" stays "B2".
        bleMac = if (bleMac.isNullOrEmpty()) displayInfo.bleMac else bleMac
        this.bootVersion = if (bootVersion.isNullOrEmpty()) displayInfo.bootVersion else bootVersion
        hardwareVersion =
            if (hardwareVersion.isNullOrEmpty()) displayInfo.hardwareVersion else hardwareVersion
        this.manufactureTime =
            if (manufactureTime.isNullOrEmpty()) displayInfo.manufactureTime else manufactureTime
        sn = if (sn.isNullOrEmpty()) displayInfo.sn else sn
        softwareVersion =
            if (softwareVersion.isNullOrEmpty()) displayInfo.softwareVersion else softwareVersion
        vendor = if (vendor.isNullOrEmpty()) displayInfo.vendor else vendor
        // The source switches to HTTP_API whenever the local branch was empty, even if
        // displayInfo.branch is empty too.
        if (branch.isNullOrEmpty()) {
            branchSource = DeviceInfoSource.HTTP_API
            branch = displayInfo.branch
        }
        if (model.isNullOrEmpty()) {
            modelSource = DeviceInfoSource.HTTP_API
            model = displayInfo.model
        }
        errorCode = if (errorCode.isNullOrEmpty()) displayInfo.errorCode else errorCode
    }

    fun test() {

        model = "DC35_AT"
        branch = "DC35_AT_Pelmenix"

    }

    fun test2() {
        softwareVersion="1.0.0"
        hardwareVersion="aaaaU"
        branch = "DC35_AT_Pelmenix"

        model = "DC35_AT"
    }


    /**
     * 是否可以检测OTa升级
     * @return Boolean true是，false否
     */
    fun isOtaCheck(): Boolean {
        // Returns false only when all five are empty, so a type name derived from sn alone is
        // enough to return true.
        return if (bootVersion.isNullOrEmpty()
            && hardwareVersion.isNullOrEmpty()
            && softwareVersion.isNullOrEmpty()
            && modelOrSn.isNullOrEmpty()
            && branch.isNullOrEmpty()
        ) {
            false
        } else {
            true
        }
    }

    /**
     * 是否支持OTA操作
     * @return Boolean
     */
    fun isSupportOta(): Boolean {
        // A DC24 display passes regardless of what the version check returns.
        return OtaUtils.isVersionAllowed(this.bootVersion, this.hardwareVersion)
                || this.type == DisplayType.DC24
    }
}
