/*
 * Drives a firmware update of the HMI display unit over BLE. verifyHexContent turns Intel HEX
 * lines into one contiguous hexData.postData, filling address gaps with 0xFF and recording the
 * start address. checkCrc then compares that buffer with the CRC read from the file. apiStart
 * sends a start command, queries the boot state and erases flash; handlerSendData then streams
 * address-tagged chunks through otaSendData, and apiEnd requests the device-side check. Every data
 * path reads doubleByte, which switches to word addressing with byte-swapped pairs, so it must be
 * set before parsing or sending.
 */
package com.pelmenix.ebike.ble.ota.model

import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.hex.CrcUtils
import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.ble.ota.BaseOtaManage
import com.pelmenix.ebike.ble.ota.OtaStatus
import kotlin.math.ceil
import kotlin.math.min

/**
 * 仪表的升级
 */
class DisplayOtaManage: BaseOtaManage() {

    /**
     * Getter, so it reads displayName on each access rather than during construction, before that
     * field is set.
     */
    override val tag: String
        get() = displayName

    override val bikeType: BikeType = BikeType.HMI

    override val maxDataSize: Int?
        get() {
            // 获取当前设备支持的最大MTU大小
            val deviceMtu = BleManager.get().currentService?.mtu ?: return null
            if (deviceMtu > 0) {
                // Takes 24 bytes of overhead off the MTU and rounds down to a multiple of 16, e.g.
                // MTU 247 gives 223, then 13 × 16 = 208.
                return (deviceMtu - 24) / 16 * 16
            }
            return null
        }

    private val displayName = "OTA 仪表 "

    override suspend fun apiStart(): Int {
        // Start command with no type and data 0x20; the reply is not checked, so only the short
        // 300 ms wait is spent on it.
        getOtaMessage().createRequest(data = HexUtils.intToBytes(0x20, true)).apply {
            timeout = 300L
            isRetry = false
        }.send()

        // Boot query (type 0x02); only resultCode 0 lets the update go on, otherwise error 70 is
        // returned.
        val response = getOtaMessage().createRequest(type = 0x02).apply {
            timeout = 1000L
            isRetry = false
        }.send()
        if (BleManager.isDebug) {
            LogUtils.d("OTA_API 查询Boot结果$response")
        }
        if (response == null || !response.isSuccess || response.resultCode != 0) {
            return 70
        }
        // 擦除
        var eraseFlashFlag = apiEarse()
        if (!eraseFlashFlag) return 80// 擦除失败
        return 0
    }

    override fun checkCrc(): Boolean {
        // The expected CRC is read swapped in double-byte mode and reversed otherwise, so it
        // matches how the device image is laid out.
        val reversedCrc = if (doubleByte!!) {
            hexData.getReadCrcSwapped()
        } else {
            hexData.getReadCrcReversed()
        }
        val postData = hexData.postData
        // The CRC covers all of postData except its last four bytes, e.g. 1028 bytes gives a CRC
        // over the first 1024.
        val i = hexData.postData.size - (4)

        val crcData: ByteArray = if (postData.isEmpty()) {
            byteArrayOf()
        } else {
            postData.copyOfRange(0, min(i, postData.size))
        }
        val crc32 = CrcUtils.CRC32.calculate(crcData, 0, crcData.size).toInt()
        if (BleManager.isDebug) {
            LogUtils.d(
                tag + " CRC 校验 结果 CRC32_MPEG_2 =  " +
                        HexUtils.bytesToHex(HexUtils.intToBytes(crc32, false)) + ", 文件读取的CRC32 = " + HexUtils.bytesToHex(HexUtils.intToBytes(reversedCrc, false)))
        }
        return crc32 == reversedCrc
    }

    override suspend fun handlerSendData(): Boolean {
        val startTime = System.currentTimeMillis()
        // Chunk count rounds up, e.g. 1000 bytes with 208-byte packets gives 5 chunks, the last
        // holding 168 bytes.
        val dataSize = ceil(hexData.postDataSize.toFloat() / maxPacketSize).toInt()
        val sendList: MutableList<Pair<Long, ByteArray>> = mutableListOf()
        var sendLength = 0
        for (i in 0 until dataSize) {
            val data = try {
                hexData.postData.copyOfRange(
                    i * maxPacketSize, min(
                        ((i * maxPacketSize) + maxPacketSize).toDouble(),
                        hexData.postData.size.toDouble()
                    ).toInt()
                )
            } catch (e: java.lang.Exception) {
                byteArrayOf()
            }
            val doubleByte = this.doubleByte ?: return false
            // In double-byte mode the device counts 16-bit words, so each chunk advances the
            // address by half its byte size: chunk 2 of 208 bytes starts at startAddress + 208.
            val packetAddress: Long =  if (doubleByte) {
                    hexData.startAddress + i * (maxPacketSize / 2)
                } else {
                    hexData.startAddress + i * maxPacketSize
                }
            // 全为 0xFF 的包不发送
            if (data.isNotEmpty() && data.any { it != 0xFF.toByte() }) {
                sendLength += data.size
                sendList.add(packetAddress to data)
            }
        }
        var length = 0
        postResult(createOtaResult(OtaStatus.OTA_UPDATE))
        // 发送数据包
        for (ll in sendList) {
            val beforePacketIndex = packetIndex
            // 使用百分比
            length += ll.second.size
            // Progress in percent over the bytes actually sent, capped at 99 here, e.g. 520 of
            // 1040 bytes gives 49.
            packetIndex = (length * 99f / sendLength).toInt()
            val sendResult = otaSendData(ll.first, ll.second)
            if (!sendResult) {
                // 发送失败
                return false
            }
            val timeDiff = System.currentTimeMillis() - startTime
            // 状态回调
            totalPackets = (length * 1000 / timeDiff).toInt()
            // A progress event is posted only when the percentage changes, not for every chunk.
            if (beforePacketIndex != packetIndex) {
                postResult(createOtaResult(OtaStatus.OTA_UPDATE))
            }
        }
        return true
    }

    override fun verifyHexContent(content: MutableList<String>): Boolean {
        var lastAddress: Long? = null // 上一个地址
        var highAddress = 0L // 高位地址， 扩展线性地址
        var preLength = 0
        val doubleByte = this.doubleByte ?: return false
        for (hex in content) {
            // A stop request during parsing aborts with error 40; a line not starting with ':'
            // aborts with error 30.
            if (status == OtaStatus.OTA_STOP) {
                // 停止升级， 数据校验失败
                postResult(createOtaResult(OtaStatus.OTA_FAIL, 40))
                return false
            }
            val cmd = hex
            if (!cmd.startsWith(":")) {
                // 非法Hex文件
                postResult(createOtaResult(OtaStatus.OTA_FAIL, 30))
                return false
            }
            if (cmd.trim().isEmpty() || !cmd.startsWith(":")) {
                continue
            }
            val value = cmd.substring(1)
            val hexArray = HexUtils.hexToBytes(value)
            // 短包直接忽略
            if (hexArray.size < 5) {
                continue
            }
            // Only data (00) and extended linear address (04) records are handled; other record
            // types are ignored.
            when (hexArray[3]) {
                0x00.toByte() -> {
                    // 普通包   llaaaa 00 dd dd dd
                    // 地址， 直接获取 0 - 16bit
                    val addressBuilder = if (1 > hexArray.size - 2) {
                        0
                    } else {
                        ((hexArray[1].toInt() and 0xFF) shl 8) or
                                (hexArray[2].toInt() and 0xFF)
                    }
                    // 得到长度
                    val length = hexArray[0].toInt()
                    // 得到实际数据
                    val pureData = if (4 > hexArray.size - 1) {
                        byteArrayOf()
                    } else {
                        hexArray.copyOfRange(4, min(
                            4 + length,
                            hexArray.size
                        ))
                    }
                    // 得到地址
                    val pureAddress = addressBuilder + highAddress
                    // 加上上次的偏移，得到开始地址

                    if (hexData.startAddress == -1L) {
                        hexData.startAddress = pureAddress
                    }

                    if (pureData.isNotEmpty()) {
                        // 进行补充
                        if (lastAddress != null) {
                            // 双字节模式下长度减半后计算差值
                            var diff = if (doubleByte) {
                                (pureAddress - (lastAddress!!) - (preLength / 2)).toInt() * 2
                            } else {
                                (pureAddress - (lastAddress!!) - (preLength)).toInt()
                            }
                            // 填充为 0xFF
                            if (diff > 0) {
                                hexData.postData = hexData.postData + ByteArray(diff) { 0xFF.toByte() }

                                if (BleManager.isDebug) {
                                    LogUtils.d("$tag 当前数据需要补充0XFF diff = $diff")
                                }
                            }
                        }
                        hexData.postData = hexData.postData + pureData
                    }
                    lastAddress = pureAddress
                    preLength = pureData.size
                }
                0x04.toByte() -> {
                    // 扩展线性地址，作为高16位
                    if (4 <= hexArray.size - 2) {
                        // The two data bytes become bits 16–31 of later addresses, e.g. 08 00
                        // gives 0x08000000.
                        highAddress = (((hexArray[4].toInt() and 0xFF) shl 8) or
                                (hexArray[5].toInt() and 0xFF)).toLong() shl 16
                    }
                }
            }
        }

        // 更新一次
        hexData.updateReadCrc()

        return true
    }

    suspend fun apiEarse(): Boolean {
        // Erase request (type 0x02, data 1); success is only a reply with resultCode 2, and the
        // longer 5 s timeout leaves time for the erase.
        val response = getOtaMessage().createRequest(type = 0x02, data = HexUtils.intToBytes(1, true)).apply {
            timeout = 5000L
        }.send()
        if (BleManager.isDebug) {
            LogUtils.d("OTA_API 擦除结果$response")
        }
        return !(response == null || !response.isSuccess || response.resultCode != 2)
    }

    suspend fun otaSendData(address: Long, data: ByteArray): Boolean {
        val ota38xSwapByte = doubleByte!!
        // 固件数据交换
        val swappedData = if (ota38xSwapByte) ByteArray(data.size) else data
        if (ota38xSwapByte) {
            // Swaps each byte pair, e.g. [a, b, c, d] becomes [b, a, d, c].
            data.forEachIndexed { index, byte ->
                if (index % 2 == 0){
                    swappedData[index + 1] = byte
                } else {
                    // index - 1 >= 0
                    swappedData[index - 1] = byte
                }
            }
        }

        if (BleManager.isDebug) {
            LogUtils.d(
                tag + " 开始发送数据 " +
                        " 百分比 = " + packetIndex + ", 速度 = " + totalPackets + ", 原始数据长度：" + swappedData.size
            )
        }
        // Frame layout: command 0x08, 4-byte address, 2-byte payload length, then the payload.
        var sendData = byteArrayOf(0x08.toByte())
        sendData += HexUtils.intToBytes(address.toInt(), 4, true) +
                HexUtils.intToBytes(swappedData.size, 2, true) +
                swappedData
        if (BleManager.isDebug) {
            LogUtils.d(
                tag + " 整合数据 data = " + HexUtils.bytesToHex(sendData) + ", dataSize = " + sendData.size)
        }

        return sendCommand(sendData)
    }

    override suspend fun apiEnd(): Int {
        // Asks the device to check the image (type 0x01, data 0x10) and waits up to 10 s; a failed
        // or missing reply returns its resultCode, or −1.
        var response = getOtaMessage().createRequest(type = 0x01, data = HexUtils.intToBytes(0x10, true)).apply {
            timeout = 10000L
        }.send()
        if (BleManager.isDebug) {
            LogUtils.d("OTA_API 发送Crc结果$response")
        }
        if (response == null || !response.isSuccess) {
            return response?.resultCode ?: -1
        } else if (response.resultCode == 0x02) {
            // 校验成功
            getOtaMessage().createRequest(type = 0x01, data = HexUtils.intToBytes(0x40, true)).apply {
                timeout = 1000L
            }.send()
            return 0
        } else if (response.resultCode == 0xff02) {
            response = getOtaMessage().createRequest(type = 0x01, data = HexUtils.intToBytes(0x40, true)).apply {
                timeout = 20000L
            }.send()
            if (response == null || !response.isSuccess || response.resultCode != 2) {
                return response?.resultCode ?: -1
            }
            return 0
        }
        // Any other result code is passed back to the caller as the error.
        return response.resultCode ?: -1
    }
}
