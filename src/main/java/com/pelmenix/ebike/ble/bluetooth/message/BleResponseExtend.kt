package com.pelmenix.ebike.ble.bluetooth.message

/**
 * 回复消息的数值（回复不是车辆消息时为 null）
 */
val BleResponse.value: Int?
    get() = bikeMessage?.valueInt
