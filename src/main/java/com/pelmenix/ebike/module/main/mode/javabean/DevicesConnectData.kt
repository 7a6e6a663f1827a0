/*
 * Wraps a BLE device with a display name, a connection flag and the latest scan result. Computed
 * properties derive scan status, the advertised manufacturer data as a hex string, and the
 * address.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import android.bluetooth.le.ScanResult

import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.BleDevice

data class DevicesConnectData(
    var dev: BleDevice?,
    var name: String,
    var isConnect: Boolean,
    // 是否扫描到
    var scanResult: ScanResult? = null
) {
    val isScanOk: Boolean
        get() {
            return scanResult != null
        }

    val adv: String?
        get() {
            // Reads the manufacturer-specific block keyed by 89. Any missing scan result, scan
            // record or block yields null instead of throwing.
            return scanResult?.scanRecord?.getManufacturerSpecificData(89)?.let { HexUtils.bytesToHexString(it, false, false) }
        }


    val address: String
        get() {
            // Falls back to an empty string when dev is null.
            return dev?.address ?: ""
        }

    /**
     * 扫码连接：二维码内容是车辆的蓝牙名称
     */
    fun qrValidate(qrCode: String): Boolean = name == qrCode
}
