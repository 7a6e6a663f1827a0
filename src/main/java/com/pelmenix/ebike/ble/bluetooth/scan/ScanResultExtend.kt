package com.pelmenix.ebike.ble.bluetooth.scan

import android.bluetooth.le.ScanResult
import com.pelmenix.ebike.ble.bluetooth.BleDevice

/**
 * 扫描结果转成设备（设备类型按各类型的过滤器判断）
 */
fun ScanResult.toBleDevice(): BleDevice = BleDevice(dev = device, scanResult = this)
