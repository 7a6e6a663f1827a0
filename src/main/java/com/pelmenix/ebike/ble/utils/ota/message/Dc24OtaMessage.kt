/*
 * Wraps a raw DC24 OTA command as a message sent with a one-byte checksum appended, and builds a
 * BLE request to the DC24 OTA write characteristic with retry turned off.
 */
package com.pelmenix.ebike.ble.utils.ota.message

import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.ble.bluetooth.message.BleRequest
import com.pelmenix.ebike.ble.bluetooth.message.base.AbsMessage
import com.pelmenix.ebike.ble.utils.ota.model.DisplayOtaDc24Manage

/**
 * DC24 屏 OTA 协议消息。命令格式：[command..., checksum]，checksum 为前面字节的累加和低 8 位。
 */
class Dc24OtaMessage(
    private val deviceType: DeviceType = DeviceType.BIKE,
    private val command: ByteArray,
) : AbsMessage() {

    fun toBleRequest(): BleRequest =
        BleRequest(this).apply {
            serviceUuid = DisplayOtaDc24Manage.serviceUuid
            characteristicUuid = DisplayOtaDc24Manage.writeCharUuid
            isRetryEnabled = false
        }

    override fun toBytes(): ByteArray = appendChecksum(command)

    override val type: DeviceType get() = deviceType

    override fun copy(): Dc24OtaMessage = Dc24OtaMessage(type, command).also { it.copyFrom(this) }

    fun appendChecksum(bytes: ByteArray): ByteArray {
        return bytes + checksum(bytes)
    }

    companion object {
        fun checksum(bytes: ByteArray): Byte {
            // Bytes are summed as signed values, but the mask keeps the same low byte: 0x80 and
            // 0x90 sum to -240, which masks to 0x10, just as 128 + 144 = 272 would.
            return (bytes.fold(0) { acc, b -> acc + b } and 0xff).toByte()
        }
    }
}
