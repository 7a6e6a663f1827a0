/*
 * Chooses only which debug line describes a service-discovery attempt; this code leaves count
 * untouched, and the retry decision belongs to discoverWithRetry.
 */
package com.pelmenix.ebike.ble.bluetooth.service

import android.bluetooth.BluetoothGatt
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import com.pelmenix.ebike.ble.bluetooth.BleManager
import kotlin.jvm.internal.Ref

/**
 * Logs a retry while count is below maxCount and a timeout once it reaches it, then always hands
 * over to discoverWithRetry.
 */
internal fun discoverServicesOrTimeout(
    count: Ref.IntRef,
    maxCount: Int,
    service: BleClientService,
    status: Int,
    newState: Int,
    gatt: BluetoothGatt,
    callback: BleClientServiceCallback
) {
    if (BleManager.isDebug) {
        // For example, with maxCount 3, counts 0 to 2 log the retry line and 3 or more log the
        // timeout line.
        if (count.element < maxCount) {
            LogUtils.d("蓝牙连接:去发现服务 重试中 ： count = ${count.element}" + "$service" + "  status=$status" + " newState = $newState" + " address=" + "${gatt.device.address}" + "  bondState = ${service.readBondState()}" + "  --- isConnection = ${service.isServiceReady()}" + " 对象:${service.hashCode()}")
        } else {
            LogUtils.d("蓝牙连接:发现服务 超时 isMain:${MainHandle.isMainThread()}" + " $service" + " status=$status" + " newState = $newState" + " address=" + "${gatt.device.address}" + "  bondState = ${service.readBondState()}" + "  --- isConnection = ${service.isServiceReady()}" + " 对象:${service.hashCode()}")
        }
    }
    // This runs even when logging is off, and count is the same IntRef, so changes made there
    // reach the caller.
    BleClientServiceCallback.discoverWithRetry(count, maxCount, callback, gatt, service, status, newState)
}
