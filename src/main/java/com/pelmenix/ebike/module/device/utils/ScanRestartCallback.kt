/*
 * Resets the tyre-pressure BLE connection when invoked with a success flag. It stops with a debug
 * log if the flag is false or Bluetooth is off. Otherwise it stops the shared scanner, resets the
 * client pool and installs a new BleScanner over addressList. Scan results whose address matches
 * the front or rear sensor trigger reconnects.
 */
package com.pelmenix.ebike.module.device.utils

import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.scan.BleScanner
import com.pelmenix.ebike.ble.bluetooth.service.BleClientPool
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils

internal class ScanRestartCallback(private val addressList: List<String>) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            if (BleManager.isDebug) {
                LogUtils.d("蓝牙连接->重连服务:胎压设备 复位失败，蓝牙权限丢失")
            }
            return
        }
        if (!BleUtils.isBleEnabled()) {
            if (BleManager.isDebug) {
                LogUtils.d("蓝牙连接->重连服务:胎压设备 复位失败，蓝牙未开启2")
            }
            return
        }

        // 停止当前扫描
        DeviceTpmsManage.scanner?.stopScan()
        // The pool is reset after the old scan stops and before the replacement scanner is
        // created.
        BleClientPool.instance().reset()

        if (BleManager.isDebug) {
            LogUtils.d("蓝牙连接->重连服务:胎压设备 开始复位--扫描$addressList")
        }

        DeviceTpmsManage.scanner = BleScanner(
            addressList = addressList,
            autoConnect = true,
            block = { scanResults ->
                for (result in scanResults) {
                    // For each result the release check runs first, then the address is compared
                    // against the front address before the rear one, so an address equal to both
                    // triggers only the front reconnect.
                    val companion = DeviceTpmsManage
                    // Every configured tyre sensor is satisfied: release the scanner
                    if ((!companion.hasFrontAddress() || companion.isFrontConnected()) &&
                        (!companion.hasRearAddress() || companion.isRearConnected())
                    ) {
                        companion.release()
                    }
                    if (result.device.address == companion.getFrontAddress()) {
                        companion.triggerReconnectFront()
                    } else if (result.device.address == companion.getRearAddress()) {
                        companion.triggerReconnectRear()
                    }
                }
            }
        )
        // The scanner is stored in DeviceTpmsManage.scanner before it starts, so the next restart
        // can stop it.
        DeviceTpmsManage.scanner?.startScan(false)
    }
}
