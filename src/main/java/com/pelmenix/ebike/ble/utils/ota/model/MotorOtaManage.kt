/*
 * Updates motor controller firmware over BLE: it parses an Intel HEX file into one contiguous byte
 * image, checks the image's CRC, then streams it to the bootloader in addressed packets. The base
 * class is expected to drive the steps. checkDeviceState enters and erases the bootloader,
 * parseHex and checkCrc prepare parseHexData, transferFirmware sends the chunks, and runUpgrade
 * asks for a CRC check and a jump. All device commands reuse the shared otaMessage, reassigning
 * its value before each request. When otaConfig.isDoubleByte is set, device addresses count 16-bit
 * words, so address offsets are halved or doubled against byte counts.
 */
package com.pelmenix.ebike.ble.utils.ota.model

import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.file.FileIOUtils
import com.welranor.utils.other.hex.CrcUtils
import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.ble.utils.ota.BaseOtaManage
import com.pelmenix.ebike.ble.utils.ota.OtaStatus
import com.pelmenix.ebike.ble.utils.ota.enumm.OtaConfig
import kotlinx.coroutines.delay
import kotlin.math.ceil

open class MotorOtaManage(open val otaConfig: OtaConfig) : BaseOtaManage() {


    override val bikeType: BikeType
        get() = BikeType.MC
    override val logTag: String
        get() = "电机OTA "


    override var timeout: Long = 300 //查询boot的超时时间


    /**
     * A configured packet size wins; otherwise the MTU minus 24 is rounded down to a multiple of
     * 16 (MTU 247 gives 223, then 208). It is null when there is no service or the MTU is not
     * positive.
     */
    override val maxPacketSize: Int?
        get() = if (otaConfig.packetSize > 0) otaConfig.packetSize else {
            BleManager.get().currentService?.mtu?.let {
                if (it > 0) {
                    (it - 24) / 16 * 16
                } else {
                    null
                }
            }
        }


    override suspend fun checkDeviceState(): Int {
        otaMessage.also {
            it.value = HexUtils.intToBytes(0x5001, false)
        }.toRequest(2).send()
        delay(100)
        val request = BleApi.BOOT_VERSION(bikeType).toRequest(6)
        request.timeout = 800
        // The boot version is only logged and does not affect the result.
        val version = request.awaitResponse()
        LogUtils.d("OTA_API 读取Boot版本 $version")

        otaMessage.also {
            it.value = HexUtils.intToBytes(0x20, true)
        }.toRequest().apply {
            timeout = this@MotorOtaManage.timeout
            isRetryEnabled = false
        }.awaitResponse()
        val response = otaMessage.toRequest(2).apply {
            timeout = 1000
            isRetryEnabled = false
        }.awaitResponse()
        LogUtils.d("OTA_API 查询Boot结果$response")
        // Returns 70 when the boot query fails or has a non-zero error code, 80 when erasing
        // fails, and 0 when both pass.
        return if (response?.isSuccess != true || response.errorCode != 0) {
            70
        } else {
            if (apiErase()) {
                0
            } else {
                80
            }
        }
    }


    /**
     * 擦除Boot底层
     */
    open suspend fun apiErase(): Boolean {
        // Sends seven erase commands with values 0x101 to 0x107 in order; each must succeed with
        // error code 2, and the first failure stops the loop.
        for (i in 1..7) {
            val request = otaMessage.also {
                it.value = HexUtils.intToBytes(0x100 + i, false)
            }.toRequest(2)
            request.isRetryEnabled = false
            val response = request.awaitResponse()
            LogUtils.d("OTA_API 擦除结果$response")
            if (response?.isSuccess != true || response.errorCode != 2) {
                return false
            }
        }
        return true
    }

    /**
     * 跳转命令发出之后
     */
    protected open fun onJumpSent() {}

    /**
     * Hook applied to the image built so far at the first data record and again after each
     * extended-address record; by default it returns its input unchanged.
     */
    open fun preprocessData(postData: ByteArray): ByteArray {
        return postData
    }

    /**
     * 单个数据包发送
     */
    private suspend fun otaSendData(address: Long, data: ByteArray): Boolean {
        // 需要手动把数据进行高低转换
        val postData = if (otaConfig.isDoubleByte && !otaConfig.isSendLE) {
            // Swaps each adjacent byte pair, so [A, B, C, D] is sent as [B, A, D, C].
            val postData = ByteArray(data.size)
            data.forEachIndexed { index, byte ->
                if (index % 2 == 0) {
                    postData[index + 1] = byte
                } else {
                    postData[index - 1] = byte
                }
            }
            postData
        } else {
            data
        }
        LogUtils.d(
            "$logTag 开始发送数据  百分比 = $chunkIndex,速度 = $progress, 原始数据长度：${postData.size}"
        )

        // Frame layout: command byte 8, the 4-byte address, the 2-byte payload length, then the
        // payload, giving 7 header bytes.
        val sendData = byteArrayOf() + 8.toByte() + HexUtils.intToBytes(address.toInt(), 4, true) +
                HexUtils.intToBytes(postData.size, 2, true) + postData

        val result = apiSendData(sendData)
        // Appends each sent frame as one hex line to the debug file, if one is set.
        otaFile?.let { file -> FileIOUtils.writeText(file, HexUtils.bytesToHex(sendData) + "\n", true) }
        return result
    }

    /**
     * CRC 校验
     */
    override fun checkCrc(): Boolean {
        // 校验CRC 之前先检查第一个地址差值，如果有差值需要先填充0xFF
        val diff = (otaConfig.startAddress - parseHexData.startAddress).toInt().let {
            // The address gap counts words in double-byte mode, so it is doubled to get bytes; for
            // example, a 0x8-word gap becomes 16 bytes of padding.
            if (otaConfig.isDoubleByte) {
                it * 2
            } else {
                it
            }
        }
        var preData = ByteArray(0)
        // Padding is added only when the configured start lies above the parsed start; otherwise
        // the image is used as parsed.
        if (diff > 0) {
            LogUtils.d("$logTag CRC 校验 当前数据第一个地址差值 $diff")
            val nullData = ByteArray(diff) {
                0xFF.toByte()
            }
            preData += nullData
        }
        val hexData = preData + parseHexData.data
        val departCrcBytes = if (otaConfig.isDoubleByte) {
            parseHexData.crcWordSwapped // 交换CRC的字
        } else {
            parseHexData.crcLittleEndian
        }
        // 去掉末尾4字节的CRC
        val dropCrcData = if (hexData.isEmpty()) {
            ByteArray(0)
        } else {
            // The image ends with its own 4-byte CRC, so only the bytes before it are checksummed.
            hexData.copyOfRange(0, (hexData.size - 4).coerceAtMost(hexData.size))
        }

        val resultCrc = CrcUtils.CRC32.calculate(dropCrcData, 0, dropCrcData.size).toInt()
        // Overwrites the debug file with exactly the bytes covered by the CRC.
        otaFile?.let { file -> FileIOUtils.writeBytes(file, dropCrcData, false) }
        LogUtils.d(
            "$logTag CRC 校验 结果 CRC32_MPEG_2 =  ${HexUtils.bytesToHex(HexUtils.intToBytes(resultCrc, false))}, 文件读取的CRC32 = ${HexUtils.bytesToHex(HexUtils.intToBytes(departCrcBytes, false))}"
        )
        // Compares against the CRC taken from the file, word-swapped in double-byte mode.
        return resultCrc == departCrcBytes
    }
    /**
     * 手动处理hex文件
     */
    override fun parseHex(content: List<String>): Boolean {
        var needSolverFirstAddress = true
        var base = 0L

        var lastEnd: Long? = null
        var lastlen = 0

        content.forEach { line ->
            if (status == OtaStatus.OTA_STOP) {
                postResult(
                    createOtaResult(
                        OtaStatus.OTA_FAIL, 40
                    )
                )
                return false
            } else {
                if (line.trim().isEmpty()) return@forEach
                if (!line.startsWith(":")) { //头错误
                    postResult(
                        createOtaResult(
                            OtaStatus.OTA_FAIL, 30
                        )
                    )
                    return false
                }
                if (line.startsWith(":")) {
                    val data = HexUtils.hexToBytes(line.substring(1))
                    if (data.size < 5) return@forEach
                    // Record layout after the colon: byte 0 is the data length, bytes 1 and 2 the
                    // 16-bit address, byte 3 the record type, and data from byte 4.
                    val type = data[3].toInt()

                    if (type == 0x04) { // 扩展线性地址
                        val upper: Int? = if (4 > data.size - 2) {
                            null
                        } else {
                            ((data[4].toInt() and 0xff) shl 8) or (data[5].toInt() and 0xff)
                        }
                        upper?.let {
                            // A type 04 record sets the upper 16 address bits for the data records
                            // that follow; a value of 0x0001 gives base 0x10000.
                            base = it.toLong().shl(16)
                            needSolverFirstAddress = true
                        }
                        return@forEach
                    }

                    // Only data records are used; all other record types, such as end-of-file, are
                    // skipped.
                    if (type == 0) {
                        val addr16: Int? = if (1 > data.size - 2) {
                            null
                        } else {
                            ((data[1].toInt() and 0xff) shl 8) or (data[2].toInt() and 0xff)
                        }
                        val address = (addr16 ?: 0).toLong()//16位数据地址
                        val logicalAddress = base + address
                        // The first data record's full address becomes the image start, which
                        // later sets the chunk addresses.
                        if (parseHexData.startAddress == -1L) parseHexData.startAddress = logicalAddress
                        val len = data[0].toInt()
                        val content = if (4 > data.size - 1) {
                            ByteArray(0)
                        } else {
                            // The length byte bounds the slice, so the trailing checksum byte is
                            // left out.
                            data.copyOfRange(4, minOf(len + 4, data.size))
                        }
                        if (needSolverFirstAddress) {
                            parseHexData.data = preprocessData(parseHexData.data)
                            needSolverFirstAddress = false
                        }
                        if (content.isNotEmpty()) {
                            val currentAddress = base + address
                            if (lastEnd != null) {
                                val diff = if (otaConfig.isDoubleByte) {
                                    (currentAddress - lastEnd!! - lastlen / 2).toInt() * 2
                                } else {
                                    (currentAddress - lastEnd!! - lastlen).toInt()
                                }
                                // Only forward gaps are filled; a record at or below the expected
                                // address is appended directly.
                                if (diff > 0) {
                                    parseHexData.data += ByteArray(diff) { 0xFF.toByte() }
                                    LogUtils.d("$logTag 当前数据需要补充0XFF diff = $diff")
                                }
                            }
                            parseHexData.data += content
                        }
                        // This holds the previous record's start address, which the next gap
                        // calculation adds its length to.
                        lastEnd = logicalAddress
                        lastlen = content.size
                    }
                }
            }
        }
        // The CRC is extracted only after the whole image has been assembled.
        parseHexData.extractCrc()
        return true
    }


    /**
     * 实际升级文件
     */
    override suspend fun transferFirmware(): Boolean {
        var sentBytes = 0

        // 记录开始时间
        val startTime = System.currentTimeMillis()
        var totalBytes = 0

        // For example, 1000 bytes with 208-byte packets give ceil(4.8) = 5 chunks, the last
        // holding 168 bytes.
        val chunkCount = ceil(parseHexData.size / packetSize.toFloat()).toInt()
        val dataChunks = mutableListOf<Pair<Long, ByteArray>>()

        // 分包数据
        for (i in 0 until chunkCount) {
            val data = parseHexData.data.slice(i * packetSize until minOf((i + 1) * packetSize, parseHexData.data.size))
            val address = if (otaConfig.isDoubleByte) {
                // Word-addressed devices advance by half the packet size for each chunk.
                parseHexData.startAddress + i * (packetSize / 2)
            } else {
                parseHexData.startAddress + i * packetSize
            }

            // Chunks made entirely of 0xFF, such as gap padding, are not sent, and totalBytes
            // counts only the chunks that are sent.
            if (data.isNotEmpty() && data.toByteArray().any { it != 0xFF.toByte() }) {
                dataChunks.add(Pair(address, data.toByteArray()))
                totalBytes += data.size
            }
        }


        postResult(createOtaResult(OtaStatus.OTA_UPDATE))
        // 发送数据
        for ((address, data) in dataChunks) {
            sentBytes += data.size
            val oldProgress = chunkIndex
            // chunkIndex holds the percentage sent, computed before the packet goes out.
            chunkIndex = ((sentBytes) * 100f / totalBytes).toInt()

            if (!otaSendData(address, data)) {
                return false
            }


            val elapsedTime = (System.currentTimeMillis() - startTime)
            // Speed in bytes per second, from milliseconds elapsed since the transfer started.
            progress =  (1000 * sentBytes / elapsedTime).toInt()


            // A progress update is posted only when the whole-number percentage changes.
            if (oldProgress != chunkIndex) { //平滑当前百分比更新
                postResult(createOtaResult(OtaStatus.OTA_UPDATE))
            }
        }
        return true
    }


    /**
     * 在所有文件数据发送完成后，检查CRC，通知跳转
     */
    override suspend fun runUpgrade(): Boolean {
        val crcRequest = otaMessage.also {
            it.value = HexUtils.intToBytes(0x10, true)
        }.toRequest(2).apply {
            timeout = 5000
        }
        val response = crcRequest.awaitResponse()
        LogUtils.d("OTA_API 发送Crc结果$response")
        // The jump is sent only when the CRC reply succeeds with error code 2. The jump reply is
        // only logged, so true is returned after onJumpSent whatever it contains.
        if (response?.isSuccess == true && response.errorCode == 2) {
            val jumpRequest = otaMessage.also {
                it.value = HexUtils.intToBytes(0x40, true)
            }.toRequest(2).apply {
                timeout = 1000
            }
            val jumpResponse = jumpRequest.awaitResponse()
            LogUtils.d("OTA_API 跳转结果$jumpResponse")
            onJumpSent()
            return true
        }
        return false
    }


}
