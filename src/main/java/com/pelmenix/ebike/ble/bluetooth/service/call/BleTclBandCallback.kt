/*
 * Decodes notifications from a band that uses a framed protocol on a custom GATT service, and also
 * reads the standard Heart Rate and Battery services. discoverServices must run first: it fills
 * the three BleService fields that findCharacteristic uses, and it fails unless the device is BLE
 * and both the main and heart-rate services exist. createNotifyCommands routes each notification
 * by characteristic UUID. Main-service bytes go through parseMessages, which first tries one whole
 * frame with parseMessage and otherwise falls back to parseBuffer, where fragments build up in
 * buffer and pendingPackets across calls. Heart-rate values build up in heartRates until
 * removeClient clears them.
 */
package com.pelmenix.ebike.ble.bluetooth.service.call

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.le.ScanFilter
import android.os.ParcelUuid
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.hex.CrcUtils
import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.BluetoothType
import com.pelmenix.ebike.ble.bluetooth.message.base.TclBandBatteryMessage
import com.pelmenix.ebike.ble.bluetooth.message.base.TclBandCallMessage
import com.pelmenix.ebike.ble.bluetooth.message.base.TclBandHrmRateMessage
import com.pelmenix.ebike.ble.bluetooth.message.base.TclBandMessage
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.ble.bluetooth.service.BaseImplBleService
import com.pelmenix.ebike.ble.bluetooth.service.BleService
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils
import java.util.UUID
import java.util.concurrent.CancellationException

@SuppressLint("MissingPermission")
class BleTclBandCallback : AbsBleBaseGattCallback() {
    /**
     * Filled by discoverServices and null when the service was not found; findCharacteristic
     * searches these three in the order main, heart rate, battery.
     */
    private var mainService: BleService? = null
    private var heartRateService: BleService? = null
    private var batteryService: BleService? = null
    /**
     * Every heart rate decoded since the last removeClient, in arrival order, passed along with
     * each heart-rate message.
     */
    private val heartRates: MutableList<Int> =
        mutableListOf()

    /**
     * The companion itself is the scan-time filter, so matching needs no instance of the callback.
     */
    companion object : BLeBaseFilter {
        private val tclBandServices =
            BleDeviceServices(
                serviceUuids = listOf(UUID.fromString("000001ff-3c17-d293-8e48-14fe2e4da212")),
                serviceUuid = UUID.fromString("000001ff-3c17-d293-8e48-14fe2e4da212"),
                // 监听
                notifyUuid = UUID.fromString("0000ff03-0000-1000-8000-00805f9b34fb"),
                // 写
                writeUuid = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb"),
            )

        private val heartRateServices: BleDeviceServices =
            BleDeviceServices(
                serviceUuids = listOf(UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb")),
                serviceUuid = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb"),
                // 监听
                notifyUuid = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb"),
                // 写
                writeUuid = UUID.fromString("00002a39-0000-1000-8000-00805f9b34fb"),
                // 读
                readUuid = UUID.fromString("00002a38-0000-1000-8000-00805f9b34fb"),
            )

        private val batteryServices: BleDeviceServices =
            BleDeviceServices(
                serviceUuids = listOf(UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb")),
                serviceUuid = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"),
                // 电量
                notifyUuid = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb"),
            )

        fun getTclBandServices(): BleDeviceServices = tclBandServices

        override fun getServiceUuids(): List<UUID> = getTclBandServices().serviceUuids

        // A device matches only if hasService accepts the main service UUID list and its name
        // starts with the literal prefix in the regex.
        override fun matchesDevice(bleDevice: BleDevice): Boolean {
            return bleDevice.hasService(getTclBandServices().serviceUuids) && bleDevice.name.matches(
                Regex("^KUMI.*")
            )
        }
    }

    /**
     * Bytes received but not yet consumed as frames; only parseBuffer reads or replaces this and
     * pendingPackets.
     */
    private var buffer =
        byteArrayOf() // 存储未处理的数据
    /**
     * Raw notifications that did not complete a frame, kept so the buffer can be rebuilt from
     * recent ones when too many pile up.
     */
    private var pendingPackets =
        mutableListOf<ByteArray>() // 存储疑似分包数据
    /**
     * Once this many fragments are pending, the buffer is rebuilt from the last three (6 - 3).
     */
    private val maxPendingPackets = 6 // 最大缓存包数

    /**
     * Synchronized because buffer and pendingPackets persist between notifications and are
     * replaced here. The result lists frames in reverse order of extraction, since each one is
     * inserted at index 0.
     */
    @Synchronized
    private fun parseBuffer(value: ByteArray): List<TclBandCallMessage> {
        val values = mutableListOf<TclBandCallMessage>()
        buffer += value
        if (BleManager.isDebug) LogUtils.d(
            "蓝牙消息： TCL 手环 数据  接收到分包:" + "原始数据=${HexUtils.bytesToHex(value, " ")},byteBuff=${HexUtils.bytesToHex(buffer, " ")} \n "
        )
        var i = 0
        var isParsed = false
        // A frame needs at least 10 bytes (an 8-byte header plus methodId and msgType), so
        // scanning stops when fewer remain after i; a 0xAB that fails to parse is stepped over but
        // left in the buffer.
        while (i < buffer.size && buffer.size - i >= 10) {
            if (buffer[i] == 0xAB.toByte()) {
                // 读取消息长度
                val lengthBytes =
                    buffer.copyOfRange(i + 2, minOf(i + 2 + 2, buffer.size))
                // The 2-byte length counts only the payload, so the 8 header bytes are added: a
                // payload of 6 gives a 14-byte frame.
                val length: Int = HexUtils.bytesToInt(lengthBytes) + 8
                if (length > 0) {
                    val message = runCatching {
                        // The slice is clamped to the buffer end, so an incomplete frame fails the
                        // size check in parseMessage and waits for more bytes; any exception, the
                        // ack signal included, becomes null here.
                        parseMessage(buffer.copyOfRange(i, minOf(i + length, buffer.size)))
                    }.getOrNull()
                    if (message != null) {
                        if (BleManager.isDebug) LogUtils.d(
                            "蓝牙消息： TCL 手环 数据  " +
                                    "接收到分包,解析出一条数据:vaule=$message \n "
                        )
                        isParsed = true
                        values.add(0, message)
                        // The second upper bound simplifies to buffer.size + 1, so min yields
                        // buffer.size and the whole tail after the frame is kept; the bytes before
                        // i also stay.
                        buffer = buffer.copyOfRange(
                            0,
                            minOf(i, buffer.size)
                        ) + buffer.copyOfRange(
                            i + length,
                            minOf(i + length + buffer.size - length - i + 1, buffer.size)
                        )
                        // Restart from 0, because removing the frame can join bytes before i with
                        // the tail into a new frame.
                        i = 0 // 重置为头部，继续解析，避免丢包
                        continue
                    }
                }
            }
            i++
        }
        // No frame came out of this call, so the raw notification is remembered as a fragment.
        if (isParsed.not()) {
            if (BleManager.isDebug) LogUtils.d(
                "蓝牙消息： TCL 手环 数据  分包数据校验失败,原始数据数据:${
                    HexUtils.bytesToHex(
                        value,
                        " "
                    )
                }"
            )
            // 分包
            pendingPackets.add(value)
            // 超过最大缓存包数, 清空后再最后 3 个包进行解析
            if (pendingPackets.size >= maxPendingPackets) {
                // The list is checked after every add and cut to at most three entries, so it
                // holds exactly six here, and indices 3 to 5 are the newest three.
                buffer = byteArrayOf()
                // 最后 3 个包的判断
                val newPendingPackets = mutableListOf<ByteArray>()
                for (i in maxPendingPackets - 3 until maxPendingPackets) {
                    val it = pendingPackets[i]
                    // Packets before the first one with a valid header are dropped, and every
                    // packet after it is kept as a possible continuation: with headers invalid,
                    // valid, invalid, the last two are kept.
                    if (buffer.isNotEmpty() || isValidPacketHeader(it)) {
                        newPendingPackets.add(it)
                        buffer += it
                    }
                }
                pendingPackets =
                    newPendingPackets
                if (BleManager.isDebug) LogUtils.d(
                    "蓝牙消息： TCL 手环 数据  分包最后数组处理，清空之前的数据:${
                        HexUtils.bytesToHex(buffer, " ")
                    }，，${pendingPackets.joinToString { HexUtils.bytesToHex(it, " ") }}"
                )
            }
        } else {
            // 解析成功，移除不在剩余缓存中的分包数据
            val bufferHexs = HexUtils.bytesToHex(buffer)
            // A fragment survives only if its hex text still occurs in the hex text of the
            // leftover buffer, so fragments consumed by parsed frames are forgotten.
            pendingPackets.removeIf { !bufferHexs.contains(HexUtils.bytesToHex(it)) }
            if (BleManager.isDebug) LogUtils.d(
                "蓝牙消息： TCL 手环 数据  分包最后数组处理，解析出数据，重新判断数组:${
                    HexUtils.bytesToHex(buffer, " ")
                }，，${pendingPackets.joinToString { HexUtils.bytesToHex(it, " ") }}"
            )
        }
        return values
    }

    /**
     * Accepts exactly one complete frame: 0xAB, a flag byte, a 2-byte payload length, a 2-byte
     * CRC16, two more header bytes, then the payload. It throws on any mismatch, and a
     * CancellationException marks an ack frame.
     */
    private fun parseMessage(value: ByteArray): TclBandCallMessage {
        if (value.size < 8 || value[0] != 0xAB.toByte()) throw NullPointerException()
        // Flag bit 0x10 marks an acknowledgement; it is checked only after the length matches.
        val group = value[1].toUInt() and 0x10u
        val uint =
            HexUtils.bytesToInt(value.copyOfRange(2, minOf(2 + 2, value.size))) + 8
        if (uint != value.size) {
            throw NullPointerException()
        }
        val crc16 = HexUtils.bytesToInt(value.copyOfRange(4, minOf(4 + 2, value.size)))
        val type =
            value.copyOfRange(6, minOf(6 + 2, value.size))
        if (group != 0u) {
            throw CancellationException("isAck")
        }
        if (value.size < 8 + 2) throw NullPointerException()
        val msgValue =
            value.copyOfRange(8, minOf(uint, value.size))
        // The CRC covers only the payload, not the header, and is compared with header bytes 4 and
        // 5 as decoded by bytesToInt.
        if (CrcUtils.CRC16.calculateSwapped(msgValue, 0, msgValue.size) != crc16) {
            LogUtils.d(
                 "TCL 手环 数据  蓝牙数据 CRC16校验错误  msgValue = ${HexUtils.bytesToHex(msgValue, " ")} ,原始数据数据:${
                    HexUtils.bytesToHex(
                        value,
                        " "
                    )
                },CRC16 = $crc16"
            )
            throw RuntimeException("crc16 error")
        }
        // After methodId and msgType, the payload is a run of items, each with 1 type byte, a
        // 2-byte length and then that many data bytes.
        val methodId = msgValue[0].toUByte().toInt() // methodId
        val msgType = msgValue[1] // msgType
        val data: MutableList<TclBandCallMessage.ItemData> = mutableListOf()
        var length = 0
        // i counts the payload bytes not yet consumed, so each item starts at msgValue.size - i.
        // An 8-byte payload holding one item of length 1 gives i = 6, the item spans offsets 2 to
        // 5, i drops to 2, and that remainder ends the loop.
        var i = msgValue.size - 2
        while (i > 0) {
            val value = msgValue.copyOfRange(
                msgValue.size - i,
                minOf(msgValue.size - i + i, msgValue.size)
            )
            // Three bytes or fewer cannot hold a header plus data, so trailing bytes end the loop.
            if (value.size <= 3) {
                break
            }
            val dataType = value[0].toUByte().toInt() // Data Type
            length =
                HexUtils.bytesToInt(value.copyOfRange(1, minOf(1 + 2, value.size))) // Data Length
            if (length == 0) {
                break
            }
            // A truncated item is not added; its declared size is larger than i, so the
            // subtraction below makes i negative and the loop ends.
            if (value.size >= 3 + length) {
                val itemDataValue =
                    value.copyOfRange(
                        3,
                        minOf(
                            3 + length,
                            value.size
                        )
                    )
                data.add(TclBandCallMessage.ItemData(dataType, itemDataValue))
            }
            i -= 3 + length
        }
        return TclBandCallMessage(methodId, data)
    }

    /**
     * Called for each notification; the result is empty for unknown characteristics or for data
     * that cannot be decoded.
     */
    override fun createNotifyCommands(
        client: BaseImplBleService,
        isNotify: Boolean,
        characteristic: BluetoothGattCharacteristic?
    ): List<TclBandMessage> {
        characteristic ?: return emptyList()
        return when (characteristic.uuid) {
            getTclBandServices().notifyUuid -> {
                if (BleManager.isDebug) LogUtils.w(
                    "TCL 手环 数据  ：${HexUtils.bytesToHex(characteristic.value, " ")}"
                )
                parseMessages(characteristic.value) ?: emptyList()
            }

            heartRateServices.notifyUuid -> {
                if (BleManager.isDebug) LogUtils.w(
                    "TCL 手环 数据  HRM ：${HexUtils.bytesToHex(characteristic.value, " ")}"
                )
                val heartRate = parseHeartRate(characteristic)
                heartRate?.let {
                    // Grows by one entry per valid measurement and is cleared only in
                    // removeClient.
                    heartRates.add(it)
                    if (BleManager.isDebug) LogUtils.w(
                        "TCL 手环 数据  心率改变 $it"
                    )
                    listOf(TclBandHrmRateMessage().apply {
                        this.heartRate = it
                        heartRates = this@BleTclBandCallback.heartRates
                    })
                } ?: emptyList()
            }

            batteryServices.notifyUuid -> {
                // 只有一个字节且在有效范围内
                if (characteristic.value.size == 1) {
                    // A UINT8 read gives 0 to 255, so the range check below rejects only values
                    // above 100.
                    val batteryLevel: Int = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
                    if (batteryLevel in 0..100) {
                        listOf(TclBandBatteryMessage().apply {
                            this.batteryLevel = batteryLevel
                        })
                    } else {
                        emptyList()
                    }
                } else {
                    emptyList()
                }
            }

            else -> emptyList()
        }
    }

    override fun findCharacteristic(
        client: BaseImplBleService,
        isRead: Boolean,
        serviceUUID: UUID?,
        uuid: UUID?
    ): BluetoothGattCharacteristic? {
        // With no GATT connection, no characteristic can be looked up.
        val gatt = client.gatt ?: return null
        return if (serviceUUID != null && uuid != null) {
            BleUtils.findCharacteristic(gatt, serviceUUID, uuid)
        } else if (uuid != null) {
            // With only a characteristic UUID, the first match across the discovered services
            // wins.
            mainService?.service?.getCharacteristic(uuid)
                ?: heartRateService?.service?.getCharacteristic(uuid)
                ?: batteryService?.service?.getCharacteristic(uuid)
        } else {
            // With no UUID, the default read or write characteristic of the first service that has
            // one is returned.
            if (isRead) mainService?.read ?: heartRateService?.read
            ?: batteryService?.read
            else mainService?.write ?: heartRateService?.write
            ?: batteryService?.write
        }
    }

    override fun removeClient(clientService: BaseImplBleService) {
        // Resets the heart-rate history, so the next client starts from an empty list.
        heartRates.clear()
    }

    /**
     * One filter per main-service UUID; the heart-rate and battery services play no part in
     * scanning.
     */
    override fun getScanFilters(): List<ScanFilter> = getServiceUuids().map {
        ScanFilter.Builder().setServiceUuid(
            ParcelUuid.fromString(
                it.toString()
            )
        ).build()
    }

    override fun matchesDevice(bleDevice: BleDevice): Boolean = Companion.matchesDevice(bleDevice)

    /**
     * Returns the failure thrown by discoverServices, or null once the required services were
     * found.
     */
    override fun validateServices(client: BaseImplBleService): Throwable? = runCatching { discoverServices(client) }.exceptionOrNull()

    private fun discoverServices(client: BaseImplBleService) {
        if (client.bluetoothType != BluetoothType.BLE) throw RuntimeException("Non BLE devices do not support")
        // 查找服务
        mainService = BleService().takeIf { it.selectServices(client, listOf(tclBandServices)) }
        heartRateService =
            BleService().takeIf { it.selectServices(client, listOf(heartRateServices)) }
        batteryService =
            BleService().takeIf { it.selectServices(client, listOf(batteryServices)) }
        // The battery service is optional; a missing main or heart-rate service fails validation,
        // and the message names the main service in both cases.
        if (mainService == null || heartRateService == null) throw RuntimeException("There is no main service $tclBandServices")
    }

    override fun hasMainService(bleClientService: BaseImplBleService) =
        mainService != null

    /**
     * 心率的解析
     */
    fun parseHeartRate(characteristic: BluetoothGattCharacteristic): Int? {
        val value = characteristic.value
        if (value.size < 2) return null // 数据包长度不足

        var index = 0
        // 读取标志位
        val flags = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, index)
        index += 1

        // 标志位第 0 位为 1 时心率值为 UINT16，否则为 UINT8
        var heartRateFormat = BluetoothGattCharacteristic.FORMAT_UINT8
        if ((flags and 0x01) != 0) {
            heartRateFormat = BluetoothGattCharacteristic.FORMAT_UINT16
        }

        // 检查能量支持标志
        val isEnergySupport = (flags and 0x08) != 0
        val isRrIntervalSupport = (flags and 0x10) != 0

        // 检查数据包长度是否足够
        if (value.size < index + (heartRateFormat and 0xf) + (if (isEnergySupport) 2 else 0) + if (isRrIntervalSupport) 2 else 0) {
            return null // 数据包长度不足
        }

        // 解析心率测量值
        val heartRate = characteristic.getIntValue(heartRateFormat, index)
        // Android's format constants hold the value size in their low nibble (0x11 gives 1, 0x12
        // gives 2), so this steps past the heart-rate field.
        index += heartRateFormat and 0xf

        // 读取能量字段（如果有）
        var energy = 0
        if (isEnergySupport) {
            energy = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, index)
            index += 2
        }

        // 读取RR间期字段（如果有）
        val rrIntervals = mutableListOf<Int>()
        if (isRrIntervalSupport) {
            // Each remaining pair of bytes is read as one RR interval; an odd trailing byte is
            // ignored.
            val numberOfRrIntervals = (value.size - index) / 2
            for (i in 0 until numberOfRrIntervals) {
                val rrInterval = characteristic.getIntValue(
                    BluetoothGattCharacteristic.FORMAT_UINT16,
                    index
                )
                rrIntervals.add(rrInterval)
                index += 2
            }
        }

        return heartRate
    }
    /**
     * A notification that parses as a whole frame never touches buffer or pendingPackets. Ack
     * frames are dropped, and any other failure sends the bytes to the fragment buffer.
     */
    private fun parseMessages(value: ByteArray?): List<TclBandCallMessage>? {
        if (value == null) return null
        val messages = mutableListOf<TclBandCallMessage>()
        runCatching {
            parseMessage(value)
        }.onSuccess {
            messages.add(0, it)
        }.onFailure { e ->
            if (e !is CancellationException) {
                messages.addAll(0, parseBuffer(value))
            }
        }
        return messages
    }

    // 判断是否为有效的分包数据,检查数组前 3 个字节：第一个是开头，第二、三个需为有效的 BikeType
    private fun isValidPacketHeader(bytes: ByteArray): Boolean {
        // getOrNull keeps arrays shorter than 3 bytes from throwing, and any missing byte reaches
        // fromCmd as null.
        return bytes.getOrNull(0) == 0xAB.toByte()
                && BikeType.fromCmd(bytes.getOrNull(1)) != null
                && BikeType.fromCmd(bytes.getOrNull(2)) != null
    }

}
