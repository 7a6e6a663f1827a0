/*
 * Clears isRequestMtu before calling finishConnection for the same gatt.
 */
package com.pelmenix.ebike.ble.bluetooth.service

import android.bluetooth.BluetoothGatt

internal fun BleClientServiceCallback.servicesDiscoveredRetry(
    gatt: BluetoothGatt
) {
    isRequestMtu = false
    finishConnection(gatt)
}
