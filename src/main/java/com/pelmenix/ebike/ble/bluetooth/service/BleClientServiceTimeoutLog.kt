/*
 * Logs a connection timeout when BleManager debugging is on, then asks the service to reconnect.
 */
package com.pelmenix.ebike.ble.bluetooth.service

import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager

/**
 * 连接超时处理
 */
private fun logConnectTimeout(logStr: String, service: BleClientService) {
    if (BleManager.isDebug) {
        LogUtils.d("蓝牙连接：超时->$logStr"+", 对象："+service.hashCode())
    }
    // Reconnect happens whether or not debug logging is on.
    service.reConnect()
}
