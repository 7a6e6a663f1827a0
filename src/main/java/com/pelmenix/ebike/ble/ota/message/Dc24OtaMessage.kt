/*
 * Wraps a raw command for the DC24 display OTA link: toBytes appends a one-byte checksum, and
 * buildRequest sends it to DisplayOtaDc24Manage's service and write UUIDs without waiting for a
 * response.
 */
package com.pelmenix.ebike.ble.ota.message

import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.ble.bluetooth.message.BleRequest
import com.pelmenix.ebike.ble.bluetooth.message.base.AbsMessage
import com.pelmenix.ebike.ble.ota.model.DisplayOtaDc24Manage

class Dc24OtaMessage(
    private val type: DeviceType = DeviceType.BIKE,
    private val cmd: ByteArray
) : AbsMessage<Any>() {
    companion object {
        //计算校验和
        fun checksum(bytes: ByteArray): Byte {
            //对各个元素求和
            var sum: Int = 0x00
            // Signed bytes give the same low byte as unsigned ones: 0x80 and 0x90 sum to -240,
            // which masks to 0x10.
            bytes.forEach {
                sum += it
            }
            //只保留低8位
            sum = sum and 0xFF
            return sum.toByte()
        }
    }

    //追加校验和
    fun appendChecksum(bytes: ByteArray): ByteArray {
        return bytes.plus(checksum(bytes))
    }

    override fun copy(): Dc24OtaMessage {
        // The copy shares this message's cmd array and does not clone it.
        return Dc24OtaMessage(getType(), cmd).also { it.copyFrom(this) }
    }

    //生成请求
    fun buildRequest(): BleRequest<Any> {
        return BleRequest<Any>(this).also {
            it.setServiceUuid(DisplayOtaDc24Manage.serviceUuid)
            it.setWriteUuid(DisplayOtaDc24Manage.writeUuid)
            it.setNeedResponse(false)
        }
    }


    override fun toBytes(): ByteArray {
        return appendChecksum(cmd)
    }

    override fun getType(): DeviceType {
        return type
    }
}
