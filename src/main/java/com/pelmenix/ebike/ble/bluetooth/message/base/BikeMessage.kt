/*
 * Models one bike frame, made of start and end command bytes, a sign and a value payload. toBytes
 * wraps these with a length, a CRC and the markers, and computeCrc must stay in step with it. key,
 * equals and hashCode all ignore the name, and key also ignores the value, so a request and its
 * reply match. In debug builds, log writes each message to logcat and appends it to a cache file
 * that the companion init recreates once per process.
 */
package com.pelmenix.ebike.ble.bluetooth.message.base

import com.welranor.utils.AppUtils
import com.welranor.utils.other.DateUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.taskLaunchIO
import com.welranor.utils.other.file.FileIOUtils
import com.welranor.utils.other.file.FileUtils
import com.welranor.utils.other.hex.CrcUtils
import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.ble.bluetooth.message.BleValueFomatFun
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.ble.bluetooth.service.call.BleBikeGattCallback
import java.io.File

/**
 * 蓝牙消息
 */
open class BikeMessage(
    override var name: String = "",
    var start: BikeType,
    var end: BikeType,
    var sign: Int,
    var value: ByteArray = byteArrayOf(),
) : AbsMessage() {

    /**
     * 获取蓝牙包的内容长度字段
     */
    open fun getValueLengthHex(): ByteArray {
        // The value size is written in two bytes in the same low-byte-first form, so a 3-byte
        // value gives 03 00.
        return HexUtils.intToBytes(value.size, 2, true)
    }

    /**
     * 获取蓝牙包的内容，并转成16进制字符串
     */
    val valueHex: String get() {
        return HexUtils.bytesToHexString(value, false, true)
    }

    /**
     * 解析蓝牙返回的内容为Int数值
     */
    val valueInt: Int get() {
        // Values come low byte first, like every number in the frame.
        return HexUtils.bytesToInt(value, true)
    }

    /**
     * 解析蓝牙返回的内容，返回4字节的版本号
     */
    val versionString: String get() {
        return "${value.getOrElse(0) { 0 }}.${value.getOrElse(1) { 0 }}.${value.getOrElse(2) { 0 }}.${value.getOrElse(3) { 0 }}"
    }

    /**
     * 获取蓝牙包的内容，转成Long数值
     */
    val valueLong: Long get() {
        return HexUtils.bytesToLong(value, true)
    }

    /**
     * 解析蓝牙返回的内容，根据倍率转换后的数值
     */
    val valueFloat: Float get() {
        // The integer is scaled by 0.0001, so a valueInt of 12345 gives about 1.2345.
        return valueInt.toFloat() * 0.0001F
    }

    /**
     * Keeps the low 16 bits as a signed value, so 0xFFFF reads -1.
     */
    val valueShort get() = valueInt.toShort()
    /**
     * Masks the low 16 bits into 0..65535, so 0xFFFF reads 65535.
     */
    val valueUShort get() = valueLong.toInt() and 0xFFFF

    /**
     * 获取蓝牙包的内容，并转成字节数组，会作为蓝牙写入的内容
     */
    override fun toBytes(): ByteArray {
        // The frame order is: start marker, start and end command bytes, sign, value length,
        // value, CRC, end marker; sign, length and CRC are two bytes each, low byte first. computeCrc covers the same fields between the markers, so a
        // change here must be matched there.
        return byteArrayOf() +
                BleBikeGattCallback.getStartByte() + // Start
                byteArrayOf(start.cmd, end.cmd) +
                HexUtils.intToBytes(sign, 2, true) +
                getValueLengthHex() +
                value +
                HexUtils.intToBytes(computeCrc(), 2, true) +
                BleBikeGattCallback.getEndByte()
    }

    override fun log(isSend: Boolean) {
        if (BleManager.isDebug) {
            // A failure in the formatter or the file write only prints a stack trace and never
            // reaches the caller.
            kotlin.runCatching {
                // If no formatter is registered for this message, the formatted part is left
                // empty.
                val formatterString = BleValueFomatFun.getFormatter(this)?.invoke(this) ?: ""
                val msg = StringBuilder("***********************${DateUtils.formatNow("yyyy-MM-dd HH:mm:ss.SSS")}***********************").apply {
                    if (isSend) {
                        append("\n蓝牙消息： 发送数据")
                    } else {
                        append("\n蓝牙消息： 读取到数据了")
                    }
                    // This prints data, the bytes actually received or sent, not the toBytes
                    // re-encoding.
                    append("\n原始数据:" + HexUtils.bytesToHex(data, " "))
                    append("\n解析后：${this@BikeMessage}")
                    append("\n格式化: ${name()} : $formatterString")
                    append("\n**********************************************")
                }
                // logFile is null unless the companion init created it. The append is handed to
                // taskLaunchIO, so the caller does not wait on file IO.
                logFile?.let {
                    taskLaunchIO {
                        FileIOUtils.writeText(it, msg.toString() + "\n", true)
                    }
                }
                LogUtils.w(msg)
            }.exceptionOrNull()?.printStackTrace()
        }
    }

    /**
     * Equality uses start, end, sign and the value content only. Name, data and device are
     * ignored. Anything that is not a BikeMessage falls back to reference equality and so is never
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is BikeMessage) {
            this.start == other.start
                    && this.end == other.end
                    && this.sign == other.sign
                    && this.value.contentEquals(other.value)
        } else {
            super.equals(other)
        }
    }

    override val type: DeviceType = DeviceType.BIKE

    /**
     * Hashes the same four fields that equals compares, so equal messages hash alike.
     */
    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + sign.hashCode()
        result = 31 * result + value.contentHashCode()

        return result
    }

    override fun toHexString(): String {
        return HexUtils.bytesToHex(toBytes()).uppercase()
    }

    /**
     * The value is left out of the key, so a request and a reply with different payloads share one
     * key. Command bytes print as signed decimals, so start 1, end 2 and sign 5 give "1:2:5".
     */
    override fun key(): String {
        return buildKey(start.cmd, end.cmd, sign)
    }

    /**
     * 名称为空时使用默认消息的名称
     */
    override fun name(): String {
        // The formatter's default name is looked up lazily and cached. If that name is also empty,
        // the lookup repeats on every call.
        var s = name
        if (s.isEmpty()) {
            s = BleValueFomatFun.getFormattedMessage(this)?.name ?: ""
            name = s
        }
        return s
    }

    /**
     * Only the five constructor fields carry over. Data, UUIDs, device and userData are left at
     * their defaults. The value array is copied, so editing the copy leaves the original
     * untouched.
     */
    override fun copy(): BikeMessage {
        return BikeMessage(
            name,
            start,
            end,
            sign,
            value.copyOf()
        )
    }

    /**
     * 计算自己当前的CRC校验和
     */
    open fun computeCrc(): Int {
        // The CRC covers every frame field between the start marker and the CRC itself.
        val bytes = byteArrayOf(start.cmd, end.cmd) +
                    HexUtils.intToBytes(sign, 2, true) +
                    getValueLengthHex() +
                    value
        return CrcUtils.CRC16.calculate(bytes, 0, bytes.size)
    }

    override fun toString(): String {
        return "${this::class.simpleName}[name = $name,bytes=${
            HexUtils.bytesToHex(toBytes(), " ").uppercase()
        } start=${start}, end=${end}, sign=0x${HexUtils.bytesToHex(HexUtils.intToBytes(sign, false), " ").uppercase()}, value=${
            HexUtils.bytesToHex(value, " ").let { it.ifEmpty { "null" } }
        } ]"
    }

    companion object {
        /**
         * Shared by all BikeMessage instances, and written only from log.
         */
        private var logFile: File? = null

        /**
         * The log file is set up only when AppUtils.isDebug is true. Otherwise logFile stays null and
         * log skips the file write.
         */
        init {
            if (AppUtils.isDebug) {
                val logFilePath = "${AppUtils.app.cacheDir.path}${File.separator}ota"
                FileUtils.createDir(logFilePath)
                logFile = File(logFilePath + File.separator + "bleLogData" + ".txt")
                // Deleting and recreating the file means each process starts with an empty log.
                FileUtils.delete(logFile!!)
                logFile?.createNewFile()
            }
        }

        fun buildKey(startId: Byte, endId: Byte, sign: Int): String {
            return "$startId:$endId:$sign"
        }
    }


}
