/*
 * Decodes three little-endian signed 32-bit values at offsets 0, 4 and 8 into x, y and z, each
 * divided by 10000. An axis whose four bytes lie past the payload end becomes null, while the
 * earlier axes still decode.
 */
package com.pelmenix.ebike.ble.bluetooth.message.parse

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**
 * 车辆自身传回的陀螺仪数据
 */
data class BikeMsgF40C(
    val x: Float?,
    val y: Float?,
    val z: Float?,
){
    companion object {
        /**
         * Arguments are positional, in x, y, z order. The top byte of each value is left unmasked,
         * so its sign carries. For example, bytes F0 D8 FF FF give -10000, which becomes -1.0.
         */
        fun fromMessage(message: BikeMessage): BikeMsgF40C {
            // little-endian 32-bit values at offsets 0, 4 and 8
            return BikeMsgF40C(
                message.value.let { bytes ->
                    if (0 > bytes.size - 4) null
                    else (bytes[3].toInt() shl 24) or ((bytes[2].toInt() and 0xff) shl 16) or
                            ((bytes[1].toInt() and 0xff) shl 8) or (bytes[0].toInt() and 0xff)
                }?.div(10000f),
                message.value.let { bytes ->
                    if (4 > bytes.size - 4) null
                    else (bytes[7].toInt() shl 24) or ((bytes[6].toInt() and 0xff) shl 16) or
                            ((bytes[5].toInt() and 0xff) shl 8) or (bytes[4].toInt() and 0xff)
                }?.div(10000f),
                message.value.let { bytes ->
                    if (8 > bytes.size - 4) null
                    else (bytes[11].toInt() shl 24) or ((bytes[10].toInt() and 0xff) shl 16) or
                            ((bytes[9].toInt() and 0xff) shl 8) or (bytes[8].toInt() and 0xff)
                }?.div(10000f)
            )
        }
    }
}
