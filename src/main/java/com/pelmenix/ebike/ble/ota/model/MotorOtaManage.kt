/*
 * Updates the motor firmware over BLE. It flattens Intel HEX lines into one byte image, checks
 * that image's CRC32, then drives the device through boot entry, flash erase, addressed block
 * writes and a final CRC and jump command. verifyHexContent fills hexData.startAddress and
 * hexData.postData, so it must run before checkCrc and handlerSendData, which both read them. When
 * doubleByte is true, each address counts two bytes, so gaps and offsets are doubled and each byte
 * pair is swapped before sending.
 */
package com.pelmenix.ebike.ble.ota.model

import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.file.FileIOUtils
import com.welranor.utils.other.hex.CrcUtils
import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.ble.ota.BaseOtaManage
import com.pelmenix.ebike.ble.ota.OtaStatus
import kotlinx.coroutines.delay
import kotlin.math.ceil

open class MotorOtaManage() : BaseOtaManage() {
    override val bikeType = BikeType.Motor
    override val tag = "OTA 电机OTA "

    init {
        setup(true)
    }

    /**
     * Returns null when no usable size is reported. Example: 247 gives (247 - 24) / 16 * 16 = 208.
     */
    override val maxDataSize: Int?
        get() {
            val maxGattSize = BleManager.get().o()?.j()
            if (maxGattSize != null && maxGattSize > 0) {
                // 减去保留长度后按16字节对齐
                val reserved = 24
                return (maxGattSize - reserved) / 16 * 16
            }
            return null
        }


    /** 用于计算 ota 起始位置 */
    open val capacity: Int = 0x3E8000

    /** 请求超时 默认300ms */
    var timeout: Int = 300

    /**
     * 发送前数据处理
     */
    open fun preprocessData(postData: ByteArray): ByteArray {
        return postData
    }

    /**
     * 验证并解析Intel HEX文件
     */
    override fun verifyHexContent(content: List<String>): Boolean {
        // Each record is ':' then hex bytes: byte count, a 16-bit offset, the record type, and
        // then the data. A stop request returns false with code 40, and a non-empty line without
        // ':' returns false with code 30. Lines shorter than 5 decoded bytes are skipped.
        var diff = 0
        var baseAddress = 0L
        var preDataStartAddress: Long? = null
        var preDataLength = 0
        var baseAddressNeedSet = true
        for (line in content) {
            // 检查停止信号
            if (status == OtaStatus.OTA_STOP) {
                postResult(
                    createOtaResult(
                        OtaStatus.OTA_FAIL,
                        40
                    )
                )
                return false
            }
            val originalLine = line.trim()
            if (originalLine.isEmpty()) continue

            if (!line.startsWith(":")) {
                postResult(
                    createOtaResult(
                        OtaStatus.OTA_FAIL,
                        30
                    )
                )
                return false
            }
            if (!line.startsWith(":")) continue

            // 移除冒号并解析十六进制数据
            val hexData = line.substring(1)
            val hex = HexUtils.hexToBytes(hexData)
            if (hex.size < 5) continue

            val byteCnt = hex[0].toInt()           // 数据块长度
            val curAddress = hex.getInt16(1) ?: 0   // 当前地址
            val recordType = hex[3].toInt()         // 类型
            val dataFrame = hex.getBytes(4, byteCnt) // 数据块
            when (recordType) {
                0x00 -> {
                    // Type 0x00 is data; its absolute address is the current 0x04 base plus the
                    // record's 16-bit offset.
                    val curDataStartAddress = baseAddress + curAddress
                    if (this.hexData.startAddress == -1L) {
                        // 记录第一组起始地址
                        this.hexData.startAddress = curDataStartAddress
                    }
                    if (baseAddressNeedSet) {
                        // 发送前数据处理
                        this.hexData.postData = preprocessData(this.hexData.postData)
                        baseAddressNeedSet = false
                    }
                    if (dataFrame.isNotEmpty()) {
                        // 与上一段数据之间的地址差值用0xFF补齐
                        preDataStartAddress?.let {
                            // Example in single-byte mode: previous record at 0x1000 with 16
                            // bytes, current at 0x1020, giving 16 bytes of 0xFF. In double-byte
                            // mode, previous 0x1000 with 16 bytes and current 0x1010 give (0x10 -
                            // 8) * 2 = 16.
                            diff = if (doubleByte!!) {
                                (curDataStartAddress - it - preDataLength / 2).toInt() * 2
                            } else {
                                (curDataStartAddress - it - preDataLength).toInt()
                            }
                            if (diff > 0) {
                                this.hexData.postData += ByteArray(diff) { 0xFF.toByte() }
                                if (BleManager.isDebug) {
                                    LogUtils.d("$tag 当前数据需要补充0XFF diff = $diff")
                                }
                            }
                        }
                        this.hexData.postData += dataFrame
                        diff = 0
                    }
                    // Updated even for empty records, so the next gap is measured from the last
                    // record seen.
                    preDataStartAddress = baseAddress + curAddress
                    preDataLength = dataFrame.size
                }

                // Type 0x04 sets the upper 16 address bits. Example: data 0x0800 gives a base of
                // 0x08000000 for the data records that follow.
                0x04 -> hex.getInt16(4)?.let {
                    baseAddress = it.toLong() shl 16
                    baseAddressNeedSet = true
                }
                else -> {
                    // 忽略其他记录类型
                }
            }
        }
        this.hexData.updateReadCrc()
        return true
    }

    /**
     * 检查 CRC 校验是否正确
     */
    override fun checkCrc(): Boolean {
        var data = ByteArray(0)
        // 填充到APP的起始区域
        val diff = (hexData.startAddress - capacity).toInt()
        val finalDiff = if (doubleByte!!) diff * 2 else diff

        // 差值超过10MB时不填充
        val maxFlashSize = 10 * 1024 * 1024  // 10MB
        if (finalDiff > 0) {
            if (BleManager.isDebug) {
                LogUtils.d("$tag CRC 校验 当前数据第一个地址差值 $finalDiff")
            }
            if (finalDiff <= maxFlashSize) {
                val fillData = ByteArray(finalDiff) { 0xFF.toByte() }
                data += fillData
            }
        }
        data += hexData.postData
        // The stored CRC is taken in a byte order that depends on doubleByte. It is compared
        // directly with the computed int.
        val readCrc = if (doubleByte!!) hexData.readCrcSwapped else hexData.readCrcReversed
        // 去掉末尾4字节后计算CRC
        val dataClip = data.getBytes(0, data.size - 4)
        val crc32 = CrcUtils.CRC32.calculate(dataClip, 0, dataClip.size).toInt()
        // When a file is set, the exact bytes that were checksummed are written to it.
        file?.let {
            FileIOUtils.writeBytes(
                it,
                dataClip,
                false
            )
        }
        if (BleManager.isDebug) {
            LogUtils.d(
                "$tag CRC 校验 结果 CRC32_MPEG_2 =  ${HexUtils.bytesToHex(HexUtils.intToBytes(crc32, false))}, 文件读取的CRC32 = ${HexUtils.bytesToHex(HexUtils.intToBytes(readCrc, false))}"
            )
        }
        return crc32 == readCrc
    }

    /**
     * 发送CRC并跳转
     * @return 成功返回0，失败返回设备应答码(无应答为-1)
     */
    override suspend fun apiEnd(): Int {
        // 发送CRC
        val performUpdateCrc =
            otaMessage.d(
                cmdType = 1,
                sendData = HexUtils.intToBytes(0x10, true),
            ).K(timeout = 10000L)
                .M()
        if (BleManager.isDebug) {
            LogUtils.d("OTA_API 发送Crc结果$performUpdateCrc")
        }
        // The CRC step must reply so that e() is true and f() equals 2. Otherwise the method
        // returns that f() value, or -1 when there is no reply, and skips the jump.
        if (performUpdateCrc == null ||
            !performUpdateCrc.e() || performUpdateCrc.f() != 0x00000002
        ) return performUpdateCrc?.f() ?: -1
        val performUpdateJump =
            otaMessage.d(
                cmdType = 1,
                sendData = HexUtils.intToBytes(0x40, true),
            ).K(timeout = 1000L)
                .M()
        // The jump reply is only logged. sendReset runs and 0 is returned whatever the reply was.
        if (BleManager.isDebug) {
            LogUtils.d("OTA_API 跳转结果$performUpdateJump")
        }
        sendReset()
        return 0
    }


    /**
     * 分7次擦除Flash
     */
    open suspend fun apiEarse(): Boolean {
        // Sends the values 0x101 through 0x107 in order. It stops at the first step whose reply is
        // missing, fails e(), or has f() other than 2, so later steps are not sent.
        for (i in 1..7) {
            val eraseFlash = otaMessage.d(
                cmdType = 2,
                sendData = HexUtils.intToBytes(0x100 + i, false)
            )
            eraseFlash.B(false)
            val eraseFlashResult = eraseFlash.M()
            if (BleManager.isDebug) {
                LogUtils.d("OTA_API 擦除结果$eraseFlashResult")
            }
            if (eraseFlashResult == null ||
                !eraseFlashResult.e() ||
                eraseFlashResult.f() != 0x02
            ) {
                return false
            }
        }
        return true
    }

    /**
     * 进入Boot模式并擦除Flash
     * @return 成功返回0，查询Boot失败返回70，擦除失败返回80
     */
    override suspend fun apiStart(): Int {
        otaMessage.d(
            cmdType = 2,
            sendData = HexUtils.intToBytes(0x5001, false)
        ).z()

        // The boot version request goes out 100 ms after the 0x5001 request. Its reply is only
        // logged and does not affect the result.
        delay(100)
        val bootVersion = BleApi.BOOT_VERSION(bikeType)
            .d(cmdType = 6)
            .K(timeout = 800L)
            .M()
        if (BleManager.isDebug) {
            LogUtils.d("OTA_API 读取Boot版本 $bootVersion")
        }
        val sendBootSend = otaMessage.d(sendData = HexUtils.intToBytes(0x20, true))
            .K(timeout = timeout.toLong())
            .B(false)
        // The reply to the 0x20 request is not checked; only the following query decides between
        // 70 and the erase.
        sendBootSend.M()
        // 查询Boot
        val sendAppBack =
            otaMessage.d(cmdType = 2).K(timeout = 1000)
                .B(false)
        val sendAppBackResult = sendAppBack.M()
        if (BleManager.isDebug) {
            LogUtils.d("OTA_API 查询Boot结果$sendAppBackResult")
        }

        if (sendAppBackResult == null ||
            !sendAppBackResult.e() ||
            sendAppBackResult.f() != 0x00
        ) {
            return 70
        } else {
            return if (!apiEarse()) {
                80
            } else {
                0
            }
        }
    }


    /**
     * 分块发送固件数据，跳过全部为0xFF的数据块
     */
    override suspend fun handlerSendData(): Boolean {
        var size = 0
        val startTime = System.currentTimeMillis()
        var totalSize = 0

        // 收集所有数据块
        val allBlocks = mutableListOf<Pair<Long, ByteArray>>()
        // Example: 1000 bytes with maxPacketSize 256 gives ceil(3.906) = 4 blocks at offsets 0,
        // 256, 512 and 768, with the last one holding 232 bytes.
        val blockCount = ceil(hexData.postDataSize.toFloat() / maxPacketSize).toInt()

        repeat(blockCount) { i ->
            val startIndex = i * maxPacketSize
            val block = hexData.postData.let { data ->
                when {
                    startIndex > data.size - 1 -> byteArrayOf()
                    else -> {
                        val end = (startIndex + maxPacketSize).let {
                            if (it > data.size) data.size else it
                        }
                        data.copyOfRange(startIndex, end)
                    }
                }
            }
            // The address comes from the block index, not from a running count of bytes. Skipped
            // blocks therefore leave gaps, and the blocks that are sent still land at their
            // original addresses. In double-byte mode each block covers maxPacketSize / 2
            // addresses.
            val address =
                if (doubleByte!!) {
                    hexData.startAddress + i * (maxPacketSize / 2)
                } else {
                    hexData.startAddress + i * maxPacketSize
                }
            // Blocks made only of 0xFF are dropped and left out of totalSize, so progress is
            // measured only over the bytes actually sent.
            if (block.isNotEmpty() && block.any { it != 0xFF.toByte() }) {
                allBlocks.add(address to block)
                // 计算总大小
                totalSize += block.size
            }
        }

        postResult(
            createOtaResult(OtaStatus.OTA_UPDATE)
        )

        for ((address, content) in allBlocks) {
            size += content.size
            val tempIndex = packetIndex
            // Progress is scaled to 0 to 99 by bytes sent. Example: 512 of 1024 bytes gives 49.
            packetIndex = (size * 99.0f / totalSize).toInt()

            if (!otaSendData(address, content)) {
                return false
            }
            // Bytes sent so far per second since the start, stored in totalPackets.
            totalPackets = (1000 * size / (System.currentTimeMillis() - startTime)).toInt()
            // An update is posted only when the percentage changes, not for every block.
            if (tempIndex != packetIndex) {
                postResult(
                    createOtaResult(OtaStatus.OTA_UPDATE)
                )
            }
        }
        return true
    }


    /**
     * Returns false when sendFrame fails. handlerSendData then stops sending at that block.
     */
    private suspend fun otaSendData(
        address: Long,
        content: ByteArray,
    ): Boolean {
        // 双字节模式下相邻字节交换
        val data = if (!doubleByte!!) {
            content
        } else {
            // Example: bytes A B C D become B A D C.
            val swappedData = ByteArray(content.size)
            var swapIndex = 0
            for (byte in content) {
                if (swapIndex % 2 == 0) {
                    swappedData[swapIndex + 1] = byte
                } else {
                    swappedData[swapIndex - 1] = byte
                }
                swapIndex++
            }
            swappedData
        }
        if (BleManager.isDebug) LogUtils.d("$tag 开始发送数据  百分比 = $packetIndex,速度 = $totalPackets, 原始数据长度：${data.size}")
        // 0x08 + 4字节地址 + 2字节数据长度 + 数据
        val cmdData =
            byteArrayOf(0x08) +
                    HexUtils.intToBytes(address.toInt(), 4, true) +
                    HexUtils.intToBytes(data.size, 2, true) +
                    data
        return sendFrame(
            cmdData,
            timeout = 500
        )
    }

}
