/*
 * Contract for BLE messages: each gives a name, hex and byte encodings, device type, raw data,
 * UUIDs and a key, and can be wrapped in a BleRequest. getPayload defaults to toBytes, and the
 * default copyFrom copies nothing and returns the receiver.
 */
package com.pelmenix.ebike.ble.bluetooth.message.base

import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.ble.bluetooth.message.BleRequest
import java.util.UUID

interface IMessage {
    fun name(): String
    fun toHex(): String
    fun toBytes(): ByteArray
    fun getPayload(): ByteArray = toBytes()
    val type: DeviceType
    var device: BleDevice?
    fun copy(): IMessage
    fun copyFrom(copyData: IMessage) = this
    /** 是否是发送的消息（收到的为 false） */
    var send: Boolean
    /** 原始数据 */
    var data: ByteArray
    var serviceUUID: UUID?
    var characteristicUUID: UUID?
    /** 输出消息日志 */
    fun log(isSend: Boolean)
    /** 同一类消息的键（回复按它找到请求） */
    fun key(): String

    /**
     * retryCount is always assigned, even when null, while a null isUseCache or isCache leaves
     * BleRequest's own cacheEnabled or successOnly value in place.
     */
    fun toRequest(
        retryCount: Int? = null,
        isUseCache: Boolean? = null,
        isCache: Boolean? = null
    ): BleRequest {
        return BleRequest(this).apply {
            this.retryCount = retryCount
            isUseCache?.let { this.cacheEnabled = it }
            isCache?.let { this.successOnly = it }
        }
    }
}
