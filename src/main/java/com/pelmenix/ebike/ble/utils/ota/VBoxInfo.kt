/*
 * Holds a vbox's hardware details and fills them in over BLE. loadData starts seven concurrent
 * queries in the caller's scope, each with two retries. Each query writes its reply straight into
 * one field of this object, so callers must await the returned Deferreds before reading. Model and
 * IMEI also switch their source to BLE when a non-empty value arrives.
 */
package com.pelmenix.ebike.ble.utils.ota

import com.welranor.utils.other.coroutines.asyncX
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgBoxGet
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * vbox的硬件信息
 */
data class VBoxInfo(
    /**
     * 开源cpu代码版
     */
    var openCpuVersion: String? = null,
    /**
     * 蓝牙代码版本
     */
    var bleVersion: String? = null,
    /**
     * 高德代码版本
     */
    var gdVersion: String? = null,
    /**
     * 订单号
     */
    var orderNumber: String? = null,
    /**
     * sn码
     */
    var sn: String? = null,
    var imei: String? = null,
    var imeiSource: DeviceInfoSource = DeviceInfoSource.DEFAULT,
    var model: String? = null,
    var modelSource: DeviceInfoSource = DeviceInfoSource.DEFAULT
) : Serializable {

    /**
     * The returned list is not awaited here, and the tasks mutate this object from whatever
     * dispatcher the scope uses.
     */
    fun loadData(scope: CoroutineScope): List<Deferred<*>> {
        return listOf(
            scope.asyncX {
                // apply returns the string itself, so an empty reply is still stored; only the
                // source depends on length.
                model = BleMsgBoxGet.vboxModel(retryCount = 2)?.apply {
                    if (length > 0) {
                        modelSource = DeviceInfoSource.BLE
                    }
                }
            },
            scope.asyncX {
                // A null reply overwrites any earlier IMEI with null and leaves imeiSource as it
                // was.
                imei = BleMsgBoxGet.vboxImei(retryCount = 2)
                imei?.apply {
                    if (length > 0) {
                        imeiSource = DeviceInfoSource.BLE
                    }
                }
            },
            scope.asyncX {
                sn = BleMsgBoxGet.sn(retryCount = 2)
            },
            scope.asyncX {
                // The order number comes from the generic getter, with VBOX selecting the device.
                orderNumber = BleMsgGet.getOrderNumber(BikeType.VBOX, retryCount = 2)
            },
            scope.asyncX {
                openCpuVersion = BleMsgBoxGet.vboxOpenCpuVersion(retryCount = 2)
            },
            scope.asyncX {
                bleVersion = BleMsgBoxGet.vboxBleVersion(retryCount = 2)
            },
            scope.asyncX {
                gdVersion = BleMsgBoxGet.vboxGdVersion(retryCount = 2)
            }
        )
    }
}
