/*
 * Decodes the first payload byte of a bike message into assist mode, headlight state and
 * auto-assist flag. An empty payload gives null for every field.
 */
package com.pelmenix.ebike.ble.bluetooth.message.parse

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel

/**
 * 电车状态F103
 */
data class BikeMsgF103(
    //当前助力模式。
    val assisLevel: AssisLevel?,
    //大灯是否开启。
    val isLightOn: Boolean?,
    //电车是否处于自动助力模式。
    val isAutoAssist: Boolean?,
    //电车手动助力档位档位。
    val assisLevelNoAuto: AssisLevel?

) {

    companion object {

        /**
         * Only value[0] is read. Bit 5 is auto-assist, bit 4 is the light, and the low nibble is
         * the manual level code. For example, 0x23 gives auto on, light off and level code 3.
         */
        fun fromMessage(message:BikeMessage): BikeMsgF103 {
            // bit 5 of byte 0
            val isAutoAssist: Boolean? = message.value.let { bytes ->
                if (0 > bytes.lastIndex) null else (bytes[0].toUByte().toInt() shr 5 and 1) == 1
            }
            // When auto-assist is set, assisLevel is forced to AssisLevel.AUTO, while
            // assisLevelNoAuto still carries the low-nibble level, so callers see both the mode
            // and the level.
            return BikeMsgF103(
                assisLevel = if(isAutoAssist==true)AssisLevel.AUTO else
                    AssisLevel.fromCmd(message.value.let { bytes -> if (0 > bytes.lastIndex) null else bytes[0].toInt() and 0xf }),

                // bit 4 of byte 0
                isLightOn = message.value.let { bytes ->
                    if (0 > bytes.lastIndex) null else (bytes[0].toUByte().toInt() shr 4 and 1) == 1
                },

                isAutoAssist = isAutoAssist,
                // low 4 bits of byte 0
                assisLevelNoAuto = AssisLevel.fromCmd(message.value.let { bytes -> if (0 > bytes.lastIndex) null else bytes[0].toInt() and 0xf }),
            )
        }
    }
}
