/*
 * Delegates straight to DeviceTpmsManage.runPressureLoop, exactly as startPressureLoopOne does.
 */
package com.pelmenix.ebike.module.device.utils

import com.pelmenix.ebike.ble.bluetooth.BleDevice

internal suspend fun startPressureLoopTwo(
    device: BleDevice,
    manager: DeviceTpmsManage
) {
    DeviceTpmsManage.runPressureLoop(device, manager)
}
