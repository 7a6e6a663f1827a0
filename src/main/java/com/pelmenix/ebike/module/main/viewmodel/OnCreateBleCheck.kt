/*
 * Tries to enable Bluetooth. On success it ties scanning to later Bluetooth state changes, loads
 * my devices and starts a scan; otherwise it finishes the model.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.BleCommonLiveData
import com.pelmenix.ebike.ble.bluetooth.message.BleHandle
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils

internal suspend fun checkBleOnCreate(model: DevicesConnectViewModel) {
    BleUtils.isAutoOpenRequested = false
    val isEnabled = BleUtils.openBleSuspend()
    if (isEnabled) {
        BleCommonLiveData.instance.bleStatus.observeX(model.requireLifecycleOwner()) { isEnabled ->
            if (isEnabled) {
                model.scan()
            } else {
                model.deviceHistory.value!!.clear()
                // Reassigning the same list makes observers see the in-place clear.
                model.deviceHistory.value = model.deviceHistory.value
                model.bleScanner?.stopScan()
            }
        }

        BleHandle.instanceLazy.paused = true
        model.getMyDevices()
        model.scan()
    } else {
        model.finish()
    }
}
