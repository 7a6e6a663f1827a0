/*
 * Lists the two Bluetooth kinds distinguished here, CLASSIDC and BLE.
 */
package com.pelmenix.ebike.ble.bluetooth.enumm

enum class BluetoothType {
    CLASSIDC,
    BLE
}
