/*
 * Extension steps for ConnectBikeViewModel. After permissions are granted, they clear the
 * auto-open flag, wait for Bluetooth to open, and then either list and scan or finish. The
 * bind-dialog cancel callback disconnects and forgets the selected bike.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils

/*
 * 扫码连接车辆页面（ConnectBikeViewModel）的步骤
 */

/**
 * 有权限后：打开蓝牙，列出我的车并开始扫描；蓝牙打不开时关闭页面
 */
internal suspend fun ConnectBikeViewModel.openBleAndScan() {
    BleUtils.isAutoOpenRequested = false
    if (BleUtils.openBleSuspend()) {
        getMyDevices()
        scan()
    } else {
        finish()
    }
}

/**
 * 绑定等待框被取消：断开正在连接的车辆
 */
internal fun ConnectBikeViewModel.bindUiHandleCallback(): () -> Unit = {
    selectedDevice?.address?.takeIf { it.isNotEmpty() }?.let { BleManager.get().disconnect(it) }
    selectedDevice = null
}
