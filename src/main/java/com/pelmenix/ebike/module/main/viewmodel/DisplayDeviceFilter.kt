/*
 * Predicate object for use with filter, keeping only BLE devices whose isDisplay check returns
 * true.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.BleDevice

internal object DisplayDeviceFilter : (BleDevice) -> Boolean {
    override fun invoke(device: BleDevice): Boolean = device.isDisplay()
}
