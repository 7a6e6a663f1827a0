package com.pelmenix.ebike.ble.bluetooth.service

import android.bluetooth.BluetoothGattCharacteristic
import com.pelmenix.ebike.ble.bluetooth.BleLiveData

// 发送原始特征值改变通知
internal class CharacteristicChangedPost(
    private val service: BleClientService,
    private val characteristic: BluetoothGattCharacteristic,
) {
    // 执行发送操作
    fun run() {
        // 获取或创建当前设备类型的 BLE 实时数据实例，并发送特征值改变通知
        BleLiveData.getInstance(service.deviceType).changedRawLiveData.post(characteristic)
    }
}
