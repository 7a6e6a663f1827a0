@file:JvmName("BleScannerBaseKt")

package com.pelmenix.ebike.ble.bluetooth.scan

import android.bluetooth.le.ScanResult

import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.BleDevice

/**
 * 描述 : 扫描  ScanResult
 */

/**
 * ScanResult 转换为 BleDevice
 */
val ScanResult.bleDevice: BleDevice
    get() {
        // Manufacturer-specific data under company id 0x59 is converted with HexUtils and passed
        // on; it is null when the record or that entry is absent.
        return BleDevice.create(
            this.device,
            this,
            this.scanRecord?.getManufacturerSpecificData(0x59)?.let { HexUtils.bytesToHexString(it, false, false) }
        )
    }
