/*
 * Turns Intel HEX text into one contiguous firmware image in parseHexData, checks its CRC32, and
 * pushes it to the display over otaMessage requests. parseHex fills parseHexData, and checkCrc and
 * transferFirmware read it afterwards. checkDeviceState sends 0x20, waits for a boot reply and
 * then erases flash. transferFirmware then sends the image in address-tagged packets, and
 * runUpgrade finishes with commands 0x10 and 0x40. When otaConfig.isDoubleByte is set, one flash
 * address unit holds two bytes, which halves address steps and changes which CRC and byte order
 * are used.
 */
package com.pelmenix.ebike.ble.utils.ota.model

import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.file.FileIOUtils
import com.welranor.utils.other.hex.CrcUtils
import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.ble.utils.ota.BaseOtaManage
import com.pelmenix.ebike.ble.utils.ota.OtaStatus
import com.pelmenix.ebike.ble.utils.ota.enumm.OtaConfig
import kotlin.math.ceil

class DisplayOtaManage(val otaConfig: OtaConfig) : BaseOtaManage() {

    override val bikeType: BikeType
        get() = BikeType.Display

    private val logPrefix = "仪表OTA "

    override val logTag: String
        get() = logPrefix

    /**
     * The reply to 0x20 is ignored; only the following toRequest(2) reply decides the result. It
     * must succeed with errorCode 0x00 or 70 is returned, a failed erase returns 80, and 0 means
     * ready.
     */
    override suspend fun checkDeviceState(): Int {
        otaMessage.apply {
            value = HexUtils.intToBytes(0x20, true)
        }.toRequest().apply {
            timeout = 300
            isRetryEnabled = false
        }.awaitResponse()
        val req = otaMessage.toRequest(2).apply {
            timeout = 1000L
            isRetryEnabled = false
        }
        val result = req.awaitResponse()
        LogUtils.d("OTA_API 查询Boot结果$result")
        if (result == null || !result.isSuccess || result.errorCode != 0x00) {
            return 70
        }
        if (!eraseFlash()) {
            return 80
        }
        return 0
    }

    /**
     * The CRC is computed over every image byte except the last four, so a 104-byte image is
     * checked over bytes 0..99. Double-byte images compare against the word-swapped CRC, others
     * against the little-endian one.
     */
    override fun checkCrc(): Boolean {
        val crc32Byte =
            if (otaConfig.isDoubleByte) parseHexData.crcWordSwapped else parseHexData.crcLittleEndian
        val content = parseHexData.data
        val end = parseHexData.data.size - 4
        val crc32ByteFromData = if (content.isEmpty()) {
            byteArrayOf()
        } else {
            content.copyOfRange(0, minOf(end, content.size))
        }
        val crc32Ex = CrcUtils.CRC32.calculate(crc32ByteFromData, 0, crc32ByteFromData.size).toInt()
        LogUtils.d(
            "$logTag CRC 校验 结果 CRC32_MPEG_2 =  " + HexUtils.bytesToHex(HexUtils.intToBytes(crc32Ex, false)) +
                    ", 文件读取的CRC32 = " + HexUtils.bytesToHex(HexUtils.intToBytes(crc32Byte, false))
        )
        return crc32Ex == crc32Byte
    }

    /**
     * A positive configured packetSize wins; otherwise an MTU of 247 gives (247 - 24) / 16 * 16 =
     * 208. With neither, null is returned.
     */
    override val maxPacketSize: Int?
        get() {
            if (otaConfig.packetSize > 0) {
                return otaConfig.packetSize
            }
            val mtu = BleManager.get().currentService?.mtu
            if (mtu != null && mtu > 0) {
                // 去掉协议头开销后按 16 字节对齐
                return (mtu - 24) / 16 * 16
            }
            return null
        }

    /**
     * Erase waits up to five seconds and counts as done only when the reply carries errorCode
     * 0x02.
     */
    suspend fun eraseFlash(): Boolean {
        val resp = otaMessage.apply {
            value = HexUtils.intToBytes(0x01, true)
        }.toRequest(2).apply {
            timeout = 5000L
        }.awaitResponse()
        LogUtils.d("OTA_API 擦除结果$resp")
        if (resp == null || !resp.isSuccess || resp.errorCode != 0x02) {
            return false
        }
        return true
    }

    /**
     * Command 0x10 must be answered with errorCode 0x02, while the reply to the following 0x40 is
     * not checked.
     */
    override suspend fun runUpgrade(): Boolean {
        val req = otaMessage.apply {
            value = HexUtils.intToBytes(0x10, true)
        }.toRequest(2).apply {
            timeout = 5000L
        }
        val resp = req.awaitResponse()
        LogUtils.d("OTA_API 发送Crc结果$resp")
        if (resp == null || !resp.isSuccess || resp.errorCode != 0x02) {
            return false
        }
        otaMessage.apply {
            value = HexUtils.intToBytes(0x40, true)
        }.toRequest(2).apply {
            timeout = 1000L
        }.awaitResponse()
        return true
    }

    override suspend fun transferFirmware(): Boolean {
        var totalLength: Int = 0
        val total = parseHexData.size
        var nextIndex = 0
        val startTime = System.currentTimeMillis()
        // With a total of 1000 and packetSize 208, ceil(4.81) gives 5 chunks.
        val totalChunkSize = ceil(total / packetSize.toFloat()).toInt()
        val chunks = (0..<totalChunkSize).mapNotNull {
            // Despite its name, this is the chunk's start offset in the image; the last chunk is
            // cut short at the image end.
            var endIndex = it * packetSize
            val chunk = if (endIndex > parseHexData.data.size - 1) {
                byteArrayOf()
            } else {
                // 计算结束索引（不包含），确保不超过数据大小
                val actualEnd = if (endIndex + packetSize > parseHexData.data.size) {
                    parseHexData.data.size
                } else {
                    endIndex + packetSize
                }
                parseHexData.data.copyOfRange(endIndex, actualEnd)
            }
            val flashAddressSize = if (otaConfig.isDoubleByte) {
                packetSize / 2
            } else {
                packetSize
            }
            // In double-byte mode one address unit holds two bytes, so a chunk of packetSize
            // bytes advances the address by packetSize / 2.
            val nextFlashAddress = parseHexData.startAddress + (if (otaConfig.isDoubleByte) {
                it * flashAddressSize
            } else {
                it * packetSize
            })
            // Chunks made only of 0xFF are dropped, and totalLength counts only the bytes actually
            // sent, so the percentage can reach 100.
            if (chunk.isNotEmpty() && chunk.find { b ->
                    b != 0xFF.toByte()
                } != null) {
                nextFlashAddress to chunk.also {
                    totalLength += it.size
                }
            } else {
                null //全是FF忽略，不发了
            }
        }

        var beginChunkIndex = 0
        var endChunkIndex = 0
        postResult(createOtaResult(OtaStatus.OTA_UPDATE))
        chunks.forEachIndexed { index, it ->
            val (nextFlashAddress, chunk) = it
            nextIndex += chunk.size
            beginChunkIndex = chunkIndex
            // chunkIndex is a percentage of sent bytes: after 200 of 800 bytes it is 25. progress
            // below is bytes per second since the start.
            chunkIndex = (nextIndex * 100F / totalLength).toInt()
            if (!sendDataBlock(nextFlashAddress, chunk)) {
                return false
            }
            progress = (nextIndex * 1000 / (System.currentTimeMillis() - startTime)).toInt()
            endChunkIndex = chunkIndex
            // A progress update is posted only when the whole-number percentage changes.
            if (beginChunkIndex != endChunkIndex) {
                postResult(createOtaResult(OtaStatus.OTA_UPDATE))
            }
        }

        return true
    }

    suspend fun sendDataBlock(address: Long, data: ByteArray): Boolean {
        // Byte pairs are swapped: an even index i goes to i + 1 and an odd index to i - 1, so [a,
        // b, c, d] becomes [b, a, d, c].
        val chunkData = if (otaConfig.isDoubleByte && !otaConfig.isSendLE) {
            val result = ByteArray(data.size)
            var index = 0
            data.forEach {
                val tempIndex = 1 + index
                if (index % 2 == 0) {
                    result[tempIndex] = it
                } else {
                    result[tempIndex - 2] = it
                }
                index = tempIndex
            }
            result
        } else {
            data
        }
        LogUtils.d("${logTag} 开始发送数据  百分比 = ${chunkIndex}, 速度 = ${progress}, 原始数据长度：${chunkData.size}")
        // The frame is command 0x08, a four-byte address, a two-byte payload length, then the
        // payload. When otaFile is set, each frame is also appended to it as a hex line.
        var content = byteArrayOf(0x08)
        content += HexUtils.intToBytes(address.toInt(), 4, true)
        content += HexUtils.intToBytes(chunkData.size, 2, true)
        content += chunkData
        otaFile?.apply {
            FileIOUtils.writeText(this, HexUtils.bytesToHex(content) + "\n", true)
        }
        return apiSendData(content)
    }

    /**
     * Each record is laid out as a length byte, a two-byte offset, a type byte, then data from
     * index 4. Type 0x04 sets the upper 16 address bits for later 0x00 data records. A line
     * without ':' fails with code 0x1e, and a stop request fails with 0x28.
     */
    override fun parseHex(content: List<String>): Boolean {
        var extendedLinearAddress = 0L
        var previousStartAddress: Long? = null  // 记录上一条数据记录的起始地址
        var previousLength = 0  // 记录上一条数据记录的数据长度

        for (line in content) {
            if (status == OtaStatus.OTA_STOP) {
                postResult(createOtaResult(OtaStatus.OTA_FAIL, 0x28))
                return false
            }
            if (!line.startsWith(":")) {
                postResult(createOtaResult(OtaStatus.OTA_FAIL, 0x1e))
                return false
            }
            if (line.trim().isEmpty() || !line.startsWith(":")) continue
            val bytes = HexUtils.hexToBytes(line.substring(1))
            // Records too short to hold length, offset, type and checksum are skipped.
            if (bytes.size < 5) continue

            when (bytes[3].toInt()) {
                0x00 -> {
                    val offset = bytes[1].toInt() and 0xFF shl 8 or (bytes[2].toInt() and 0xFF)
                    // Only the first data record sets startAddress, and only while it still holds
                    // -1.
                    if (parseHexData.startAddress == -1L) {
                        parseHexData.startAddress = offset + extendedLinearAddress
                    }
                    val dataLen = bytes[0].toInt()
                    val dataStart = 4
                    val data = bytes.copyOfRange(dataStart, minOf(dataStart + dataLen, bytes.size))
                    val currentStart = offset + extendedLinearAddress
                    if (data.isNotEmpty()) {
                        // 【关键】检查地址是否连续
                        previousStartAddress?.let { previousStart ->
                            val diff = if (otaConfig.isDoubleByte) {
                                (currentStart - previousStart - previousLength / 2).toInt() * 2
                            } else {
                                (currentStart - previousStart - previousLength).toInt()
                            }
                            // In single-byte mode, a previous record at 0x100 of 16 bytes followed
                            // by 0x120 gives diff 16. In double-byte mode, 16 bytes cover 8 units,
                            // so a next record at 0x110 gives (0x110 - 0x100 - 8) * 2 = 16 filler
                            // bytes.
                            if (diff > 0) {
                                // 不连续，补 0xFF
                                parseHexData.data = parseHexData.data + ByteArray(diff) { 0xFF.toByte() }
                                LogUtils.d("$logTag 当前数据需要补充0XFF diff = ${diff}")
                            }
                        }
                        parseHexData.data = parseHexData.data + data
                    }
                    previousStartAddress = currentStart  // 记录新地址
                    previousLength = data.size
                }

                0x04 -> {
                    // The upper address needs bytes 4 and 5, so the record must hold at least six
                    // bytes.
                    if (4 <= bytes.size - 2) {
                        val upper = bytes[4].toInt() and 0xFF shl 8 or (bytes[5].toInt() and 0xFF)
                        extendedLinearAddress = upper.toLong() shl 16
                    }
                }
                // 其他类型忽略
            }
        }

        // The CRC is extracted only after the whole image has been assembled.
        parseHexData.extractCrc()
        return true
    }
}
