package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.service.BaseImplBleService

/**
 * Function object that disconnects by the device's address each time it is invoked.
 */
class DisconnectDeviceAction(private val device: BaseImplBleService) : () -> Unit {
    override fun invoke() {
        BleManager.get().disconnect(device.address)
    }
}
