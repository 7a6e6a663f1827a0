package com.pelmenix.ebike.ble.bluetooth.message.base

import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.ble.bluetooth.message.BleRequest
import java.util.UUID

interface IMessage {
    fun name(): String
    fun toHex(): String
    fun toBytes(): ByteArray
    fun getPayload(): ByteArray
    val type: DeviceType
    fun setDevice(device: BleDevice)
    fun copy(): IMessage
    fun copyFrom(copyData: IMessage) = this
    fun setSend(isSend: Boolean)
    fun setData(data: ByteArray?)
    fun setServiceUuid(serviceUUID: UUID)
    fun setCharacteristicUuid(characteristicUUID: UUID)

    fun toRequest(
        retryCount: Int? = null,
        cachePriority: Boolean? = null,
        isCache: Boolean? = null
    ): BleRequest {
        return BleRequest(this).apply {
            // Retry count is passed even when null; the cache flags are only set when given, so
            // null keeps the request's own defaults.
            this.setRetryCount(retryCount)
            cachePriority?.let { this.setCacheEnabled(it) }
            // isCache maps to setSuccessOnly, not to a cache switch.
            isCache?.let { this.setSuccessOnly(it) }
        }
    }
}
