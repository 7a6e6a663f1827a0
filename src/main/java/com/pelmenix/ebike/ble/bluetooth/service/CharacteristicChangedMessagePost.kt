package com.pelmenix.ebike.ble.bluetooth.service

import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.message.base.IMessage

// 发送解析后的消息对象改变通知
private class CharacteristicChangedMessagePost(
    private val service: BleClientService,
    private val message: IMessage,
) {
    // 执行发送操作
    fun run() {
        // 获取或创建当前设备类型的 BLE 实时数据实例，并发送消息改变通知
        BleLiveData.getInstance(service.deviceType).changedLiveData.post(message)
    }
}
