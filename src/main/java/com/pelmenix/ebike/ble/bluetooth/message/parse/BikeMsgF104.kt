/*
 * Decodes a bike status payload into speed, cadence, battery levels, and derailleur positions and
 * recommendations, each read from a fixed byte offset. Each field checks its own offset against
 * the payload length, so a short payload yields null for the fields it lacks instead of throwing.
 * Speed is the exception: absent bytes count as 0.
 */
package com.pelmenix.ebike.ble.bluetooth.message.parse

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.DerRcmd

/**
 * Percent fields are clamped to 0..100. The two extra battery fields stay null unless their enable
 * bit is set.
 */
data class BikeMsgF104(
    //当前骑行速度
    val speed: Float,
    //    骑行时踩踏转速
    val cadenceRPM: Int?,
    //    主电池电量百分比
    val battaryPercent: Int?,
    //    后变速位置
    val rdPos: Int?,
    //    前变速位置
    val fdPos: Int?,
    //    前变速建议挡位
    val fdRcmd: DerRcmd?,
    //    后变速建议挡位
    val rdRcmd: DerRcmd?,
    //    副电池电量百分比（是否启用跟硬件合作，应该是只有配置了副电池才启用这个属性。默认是没副电池的）
    val battary2Percent: Int?,
    //    副电池电量百分比（是否启用跟硬件合作，应该是只有配置了副电池才启用这个属性。默认是没副电池的）
    val battary3Percent: Int?

    )
{
    companion object {

        /**
         * Speed is a 10-bit count of tenths, built from the top two bits of byte 2 plus byte 3
         * shifted left by 2. For example, byte 2 0xC0 and byte 3 0x64 give 3 + 400 = 403, so 40.3.
         * Byte 4's low 7 bits hold the main battery level and byte 5 holds cadence. In byte 6, the
         * low nibble is the rear position and bits 4-5 the front position. In byte 7, bits 0-1 are
         * the rear recommendation and bits 2-3 the front.
         */
        fun fromMessage(message: BikeMessage): BikeMsgF104 {

            // In bytes 8 and 9, bit 0 gates the value and bits 1..7 hold the percent. For example,
            // 0xC9 gives 100 and 0x65 gives 50. An even byte, or a payload too short to reach it,
            // leaves the field null.
            return BikeMsgF104(   //配置了副电池

                // bit 0 of byte 8 enables the value in bits 1..7
                battary2Percent = if(message.value.let { bytes -> if (8 > bytes.lastIndex) null else bytes[8].toUByte().toInt() and 1 } == 1)
                    message.value.let { bytes ->
                        if (8 > bytes.lastIndex) null else (bytes[8].toUByte().toInt() and 0xfe) shr 1
                    }?.coerceIn(0, 100)
                else null,
                // bit 0 of byte 9 enables the value in bits 1..7
                battary3Percent = if(message.value.let { bytes -> if (9 > bytes.lastIndex) null else bytes[9].toUByte().toInt() and 1 } == 1)
                    message.value.let { bytes ->
                        if (9 > bytes.lastIndex) null else (bytes[9].toUByte().toInt() and 0xfe) shr 1
                    }?.coerceIn(0, 100)
                else null,
                //当前骑行速度
                speed = (message.value.let { bytes -> if (2 > bytes.lastIndex) 0 else bytes[2].toUByte().toInt() shr 6 } +
                        message.value.let { bytes -> if (3 > bytes.lastIndex) 0 else bytes[3].toUByte().toInt() shl 2 }).toFloat() * 0.1f,
                //    骑行时踩踏转速
                cadenceRPM = message.value.let { bytes -> if (5 > bytes.lastIndex) null else bytes[5].toUByte().toInt() },
                //    主电池电量百分比
                battaryPercent = message.value.let { bytes ->
                    if (4 > bytes.lastIndex) null else bytes[4].toUByte().toInt() and 0x7f
                }?.coerceIn(0, 100),
                //    后变速位置
                rdPos = message.value.let { bytes -> if (6 > bytes.lastIndex) null else bytes[6].toUByte().toInt() and 0x0f },
                //    前变速位置
                fdPos = message.value.let { bytes -> if (6 > bytes.lastIndex) null else (bytes[6].toUByte().toInt() and 0x30) shr 4 },
                //    后变速建议挡位
                rdRcmd = DerRcmd.fromCmd(message.value.let { bytes -> if (7 > bytes.lastIndex) null else bytes[7].toUByte().toInt() and 0x03 }),
                //    前变速建议挡位
                fdRcmd = DerRcmd.fromCmd(message.value.let { bytes -> if (7 > bytes.lastIndex) null else (bytes[7].toUByte().toInt() and 0x0c) shr 2 }),
            )
        }
    }
}
