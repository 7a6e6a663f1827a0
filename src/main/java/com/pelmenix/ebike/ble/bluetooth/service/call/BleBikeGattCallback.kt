/*
 * Turns notifications from the bike into framed messages. Each frame starts with 0x02, ends with
 * 0x03 and is payload length plus 10 bytes long; it holds two command bytes, a sign, a two-byte
 * length, the payload and a two-byte CRC. createNotifyCommands hands each notified value to
 * parseValue, which first parses it as one whole frame. On any failure other than a source
 * mismatch, parseValue passes the bytes to parseFragments. parseFragments keeps buffer and
 * packetCount between calls to join split frames, and removeClient resets both.
 */
package com.pelmenix.ebike.ble.bluetooth.service.call

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGattCharacteristic
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.BleConfig
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.BleValueFomatFun
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.ble.bluetooth.service.BaseImplBleService
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * 这是一个自己实现的 Ble 命令  ，用于和Ble硬件通信
 */
@SuppressLint("MissingPermission")
class BleBikeGattCallback : AbsMainGattCallback() {

    companion object {
        private val startByte: Byte = 0x02
        private val endByte: Byte = 0x03

        fun getEndByte(): Byte {
            return endByte
        }

        fun getStartByte(): Byte {
            return startByte
        }

        /**
         * 蓝牙消息的mac地址
         */
        private val macPrefixes = arrayListOf(
            "00:15:83",
            "ED:67",
            "04:7F:0E",
            "60:6E:41"
        )

        fun getMacPrefixes(): ArrayList<String> {
            return macPrefixes
        }
    }

    /**
     * 用来记录尚未解析完的分包数量
     */
    private var packetCount = 0

    /**
     * 缓存接收到的分包数据
     */
    private var buffer = byteArrayOf()

    /**
     * 主要的服务
     */
    private val primaryServices = BleDeviceServices(
        listOf(
            UUID.fromString("0000FF00-0000-1000-8000-00805F9B34FB"),
            UUID.fromString("0000FEE7-0000-1000-8000-00805F9B34FB")
        ),
        UUID.fromString("0000FF00-0000-1000-8000-00805F9B34FB"),
        UUID.fromString("0000FF01-0000-1000-8000-00805F9B34FB"),
        UUID.fromString("0000FF02-0000-1000-8000-00805F9B34FB")
    )
    private val secondaryServices = BleDeviceServices(
        listOf(
            UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E")
        ),
        UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E"),
        UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E"),
        UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E")
    )

    /**
     * 蓝牙服务
     */
    override val mainServices: List<BleDeviceServices> =
        if (BleConfig.libBleBikeFlatBatch == 2) {
            // When libBleBikeFlatBatch is 2, notifications on 6E400003 are accepted as well as
            // those on FF01.
            listOf(
                primaryServices,
                secondaryServices
            )
        } else {
            listOf(
                primaryServices
            )
        }

    /**
     * Appends value to buffer and scans for a start byte whose length field points at an end byte.
     * Each parsed frame is cut out together with any bytes before it, and the scan restarts at 0.
     * Each message is inserted at index 0, so the list is in reverse buffer order.
     */
    @Synchronized
    private fun parseFragments(value: ByteArray): List<BikeMessage> {
        val list: MutableList<BikeMessage> = mutableListOf<BikeMessage>()
        var flag = false
        buffer = buffer.plus(value)
        packetCount++
        if (BleManager.isDebug) {
            LogUtils.d("蓝牙消息： 接收到分包:原始数据=${HexUtils.bytesToHex(value)},byteBuff=${HexUtils.bytesToHex(buffer)} \n ")
        }

        var i = 0
        // A frame with an empty payload is 10 bytes, so fewer remaining bytes cannot hold one.
        while (i < buffer.size && buffer.size - i >= 10) {
            if (buffer[i] == startByte) {
                // 取2个字节转换成int，加上固定的10个字节即为整条消息的长度
                val lenStart = i + 5
                val lenBytes = if (lenStart > buffer.size - 1) byteArrayOf()
                else buffer.copyOfRange(lenStart, minOf(lenStart + 2, buffer.size))
                // A length field of 4 gives len 14, so the end byte must be at i + 13.
                val len = HexUtils.bytesToInt(lenBytes.reversedArray()) + 10

                // A missing end byte means the frame is incomplete or i hit a payload byte equal
                // to 0x02; the scan moves on one byte and the bytes stay buffered.
                if (len > 0 && buffer.getOrNull(i + len - 1) == endByte) {
                    // A parse exception such as a CRC mismatch becomes null, so a false start byte
                    // is skipped instead of ending the scan.
                    val msg = runCatching {
                        val frame = if (i > buffer.size - 1) byteArrayOf()
                        else buffer.copyOfRange(i, minOf(i + len, buffer.size))
                        parseMessage(frame, null)
                    }.getOrNull()
                    if (msg != null) {
                        if (BleManager.isDebug) {
                            LogUtils.d("蓝牙消息： 接收到分包,解析出一条数据:vaule=${msg} \n ")
                        }
                        list.add(0, msg)
                        val restStart = i + len
                        val restLength = buffer.size - len - i + 1
                        // Keeps the bytes from restStart to the end.
                        buffer = if (restStart > buffer.size - 1) byteArrayOf()
                        else buffer.copyOfRange(restStart, minOf(restStart + restLength, buffer.size))
                        packetCount = 0
                        i = 0
                        flag = true
                        continue
                    }
                }
            }
            i++
        }
        if (!flag) {
            if (BleManager.isDebug) {
                LogUtils.d("蓝牙消息： 分包数据校验失败,原始数据数据:${HexUtils.bytesToHex(value)}")
            }
        }
        // After 20 calls without a completed frame, the buffer is cut to its back half. For
        // example, 9 bytes gives start 4 and keeps the last 5.
        if (packetCount >= 20) {
            packetCount = 0
            val start = (buffer.size - 1) / 2
            buffer = if (start > buffer.size - 1) byteArrayOf()
            else buffer.copyOfRange(start, minOf(start + buffer.size, buffer.size))
        }
        return list
    }

    /**
     * 收到消息后自动更改发送和接收
     */
    private fun parseMessage(value: ByteArray, tagType: BikeType?): BikeMessage {
        // Every rejection throws. Callers only check for an exception, except that
        // CancellationException marks a source other than tagType.
        if (value.size < 10 || value[0] != startByte || value.last() != endByte) {
            throw NullPointerException()
            // 异常终止
        }

        // 获取命令的类型
        val typeFrom = BikeType.fromCmd(value[1])
        val type = BikeType.fromCmd(value[2])
        if (typeFrom == null || type == null) {
            throw NullPointerException()
        }
        // parseValue passes BleApi.defaultType, so a whole frame from another source is dropped
        // and never buffered. parseFragments passes null and accepts any source.
        if (tagType != null) {
            if (typeFrom != tagType) {
                throw CancellationException("type is no current")
            }
        }

        // The payload runs from byte 7 and is value.size - 10 bytes long; a 14-byte frame has
        // payload bytes 7..10.
        val bikeMessage = BikeMessage(
            start = typeFrom, end = type,
            sign = HexUtils.bytesToInt(
                (if (3 > value.size - 1) byteArrayOf() else value.copyOfRange(3, minOf(5, value.size)))
                    .reversedArray()
            ),
            value = if (7 > value.size - 1) byteArrayOf()
            else value.copyOfRange(7, minOf(7 + (value.size - 10), value.size))
        )

        // 数据发送crc16计算结果是否一致
        val crcValue = (7 + bikeMessage.value.size).let { start ->
            HexUtils.bytesToInt(
                (if (start > value.size - 1) byteArrayOf()
                else value.copyOfRange(start, minOf(start + 2, value.size)))
                    .reversedArray()
            )
        }
        // The received CRC is the two bytes right after the payload, bytes 11-12 in a 14-byte
        // frame.
        if (bikeMessage.computeCrc() != crcValue) {
            LogUtils.d("蓝牙数据 CRC16校验错误 ${bikeMessage} ,原始数据数据:${value}")
            throw RuntimeException("crc16 error $bikeMessage")
        }

        // After the swap, start holds byte 2 and end holds byte 1.
        bikeMessage.let {
            val temp = it.start
            it.start = it.end
            it.end = temp
            // 对数据格式化
            BleValueFomatFun.getFormattedMessage(it)?.let { format ->
                it.name(format.name())
            }
        }
        bikeMessage.data = value
        bikeMessage.send = false
        return bikeMessage
    }

    override fun createNotifyCommands(
        client: BaseImplBleService,
        isNotify: Boolean,
        characteristic: BluetoothGattCharacteristic?
    ): List<BikeMessage> {
        // A null characteristic or value, or a UUID that matches no service's notify or read UUID,
        // yields an empty list.
        characteristic ?: return emptyList()
        val service = mainServices.find {
            it.notifyUuid == characteristic.uuid || characteristic.uuid == it.readUuid
        }

        if (service == null) {
            // 未匹配到通知或读取特征
            return emptyList()
        }
        return characteristic.value.let {
            parseValue(it)
        } ?: emptyList()
    }


    /**
     * Clearing the buffer keeps one client's partial frame from being joined to the next client's
     * bytes.
     */
    override fun removeClient(bleClientService: BaseImplBleService) {
        super.removeClient(bleClientService)
        packetCount = 0
        buffer = byteArrayOf()
    }

    fun parseValue(value: ByteArray?): List<BikeMessage>? {
        if (value == null) {
            return null
        }
        val msg: MutableList<BikeMessage> = mutableListOf<BikeMessage>()
        val error = runCatching {
            msg.add(0, parseMessage(value, BleApi.defaultType))
        }.exceptionOrNull()
        // 整包解析失败时按分包处理
        if (error != null && error !is CancellationException) {
            // Any other failure, such as a partial frame or a CRC mismatch, sends the bytes
            // through the fragment buffer.
            msg.addAll(0, parseFragments(value))
        }
        return msg
    }

}
