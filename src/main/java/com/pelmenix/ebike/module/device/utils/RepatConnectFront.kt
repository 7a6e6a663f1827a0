/*
 * Reconnects the stored front device address and starts a scan when that fails.
 */
package com.pelmenix.ebike.module.device.utils

suspend fun repatConnectFront() {
    if (!DeviceTpmsManage.reconnectDevice(DeviceTpmsManage.getFrontAddress())) {
        DeviceTpmsManage.triggerScan()
    }
}
