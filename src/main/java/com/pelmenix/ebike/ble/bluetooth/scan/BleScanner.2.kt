package com.pelmenix.ebike.ble.bluetooth.scan

import android.bluetooth.le.ScanResult

import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.BleDevice

/**
 * Builds a BleDevice from a scan hit; scanRecord is the hex string of the manufacturer data for
 * company ID 0x59, or null when the advertisement carries none.
 */
fun ScanResult.bleDevice() = BleDevice(
    device,
    null,
    scanResult = this,
    scanRecord = scanRecord?.getManufacturerSpecificData(0x59)
        ?.let { HexUtils.bytesToHexString(it, false, false) }
)
