/*
 * Catch-all device kind: its filter accepts every device and asks for no service UUIDs, and the
 * callback keeps the generic group behaviour.
 */
package com.pelmenix.ebike.ble.bluetooth.service.call

import com.pelmenix.ebike.ble.bluetooth.BleDevice

class BleOtherGattCallback : AbsBleOtherGattCallback() {

    companion object : BLeBaseFilter {
        override fun matchesDevice(bleDevice: BleDevice): Boolean {
            return true
        }

        override fun getServiceUuids(): List<java.util.UUID> {
            return emptyList()
        }
    }
}
