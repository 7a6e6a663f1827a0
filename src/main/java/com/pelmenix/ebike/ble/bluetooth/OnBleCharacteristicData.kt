package com.pelmenix.ebike.ble.bluetooth

import android.bluetooth.BluetoothGattCharacteristic

import com.pelmenix.ebike.ble.bluetooth.service.BaseImplBleService

/**
 * 设备蓝牙报文数据
 */
internal data class OnBleCharacteristicData(
    val client: BaseImplBleService,
    val characteristic: BluetoothGattCharacteristic,
    val status: Int,
    val value: ByteArray?

)
