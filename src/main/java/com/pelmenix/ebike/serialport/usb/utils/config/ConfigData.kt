/*
 * Converts one configurable bike setting between its text form and a BikeMessage payload: fanParse
 * turns a reply's bytes into display text, and toMsg encodes value into a payload of lenght bytes.
 * Numeric fields whose accuracy lies strictly between 0 and 1 are scaled by it, and accuracySize
 * gives the number of decimals to show.
 */
package com.pelmenix.ebike.serialport.usb.utils.config

import com.welranor.utils.other.formatNumber
import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.ble.utils.extend.toAsciiBytes
import java.io.Serializable

data class ConfigData(
    val start: BikeType, // 消息来源
    val end: BikeType, // 消息目标
    val name: String, //  名字
    val value: String, // 值  字符串
    val msgId: Int, // 消息id
    val type: String, //数据类型 string 就是 string，其他都是数字
    val lenght: Int, //数据长度
    val offset: Int, // 字节偏移
    val accuracy: Float, // 数字的精确度， 数字的情况下，他的值会按照给的精确值保存

) : Serializable {
    /**
     * 解析返回的消息
     * @param msg BikeMessage 返回的消息
     * @return String
     */
    fun fanParse(msg: BikeMessage?): String {
        if (msg == null) return ""
        val bluetooth = msg.value
        // The "String" match ignores case; any other type is treated as an integer.
        return if (type.equals("String", true)) {
            HexUtils.bytesToHexString(bluetooth, false, true)
        } else {
            val result = if (accuracy > 0 && accuracy < 1) {
                // Example: a raw value of 1234 with accuracy 0.1 gives 123.4, formatted to 1
                // decimal.
                val value = (HexUtils.bytesToInt(bluetooth, false) * accuracy)
                value.formatNumber(accuracySize)
            } else {
                HexUtils.bytesToInt(bluetooth, false).toString()
            }
            result
        }
    }

    val accuracySize: Int
        get() {
            // Uses exact float equality, so any accuracy not listed (for example 0.5f) gives 0
            // decimals.
            return if (accuracy == 0.1f) 1
            else if (accuracy == 0.01f) 2
            else if (accuracy == 0.001f) 3
            else if (accuracy == 0.0001f) 4
            else if (accuracy == 0.00001f) 5
            else if (accuracy == 0.000001f) 6
            else if (accuracy == 0.0000001f) 7
            else if (accuracy == 0.00000001f) 8
            else if (accuracy == 0.000000001f) 9
            else 0
        }

    /**
     * 将当前值转换为消息，值无法解析时返回 null
     * @return BikeMessage?
     */
    fun toMsg(): BikeMessage? {
        val buff = if (type.equals("String", true)) {
            value.toAsciiBytes().let {
                // Shorter strings are zero-padded up to lenght; longer ones pass through unchanged
                // and are not truncated.
                if (it.size < lenght) {
                    val bs = ByteArray(lenght - it.size)
                    for (i in bs.indices) {
                        bs[i] = 0
                    }
                    it + bs
                } else {
                    it
                }
            }
        } else {
            if (accuracy > 0 && accuracy < 1) {
                value.toFloatOrNull()?.let {
                    // Example: "12.3" with accuracy 0.1 is divided to about 123, formatted with 0
                    // decimals, then parsed back to Int.
                    HexUtils.intToBytes((it / accuracy).formatNumber(0).toInt(), lenght, true)
                }
            } else {
                // Negative or non-numeric text gives null, so toMsg returns null.
                value.toUIntOrNull()?.let {
                    HexUtils.intToBytes(it.toInt(), lenght, true)
                }
            }
        }
        return buff?.let {
            return BikeMessage(name, start, BleApi.defaultType, msgId, buff)
        }
    }
}
