/*
 * Reconnects the stored rear device address and starts a scan when that fails.
 */
package com.pelmenix.ebike.module.device.utils

suspend fun repatConnectRear() {
    if (!DeviceTpmsManage.reconnectDevice(DeviceTpmsManage.getRearAddress())) {
        DeviceTpmsManage.triggerScan()
    }
}
