@file:JvmName("BleScannerBaseKt")

package com.pelmenix.ebike.ble.bluetooth.scan

import android.bluetooth.le.ScanResult

import com.pelmenix.ebike.ble.bluetooth.BleDevice

/**
 * 描述 : 扫描  ScanResult
 */

/**
 * ScanResult 转换为 BleDevice
 */
val ScanResult.bleDevice: BleDevice
    get() = toBleDevice()
