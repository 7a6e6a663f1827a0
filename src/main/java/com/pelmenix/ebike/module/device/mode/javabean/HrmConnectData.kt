package com.pelmenix.ebike.module.device.mode.javabean

import android.bluetooth.le.ScanResult
import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.BleDevice

/**
 *
 * @property isConnect Boolean
 * @property name String
 * @property dev BleDevice?
 * @property scanResult ScanResult?
 * @property adv String?
 * @property address String
 * @property isScanOk Boolean
 * @constructor
 */
data class HrmConnectData(
    var dev: BleDevice?, var name: String, var isConnect: Boolean,
    var scanResult: ScanResult ?= null
) {
    /**
     * Null when there is no scan result, no scan record, or no manufacturer-specific data under
     * key 89; otherwise that data as a hex string.
     */
    val adv: String? get() = scanResult?.scanRecord?.getManufacturerSpecificData(89)?.let { HexUtils.bytesToHexString(it, false, false) }
    /**
     * An empty string stands in when no device is attached.
     */
    val address: String get() = dev?.address ?: ""

    /**
     * True only while a scan result is attached to this entry.
     */
    val isScanOk: Boolean get() = scanResult != null
}
