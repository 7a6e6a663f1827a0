/*
 * Reads two little-endian signed 32-bit integers from the payload and scales them by one millionth
 * into longitude (offset 0) and latitude (offset 4). Each is null when the payload is too short to
 * hold its four bytes.
 */
package com.pelmenix.ebike.ble.bluetooth.message.parse

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

data class BikeMsgF40A(
    val longitude: Float?,
    val latitude: Float?,
){
    companion object {

        /**
         * The highest byte is not masked, so its sign carries into the result and negative
         * coordinates survive. For example, bytes 0x40 0x42 0x0F 0x00 give 1000000, which becomes
         * 1.0.
         */
        fun fromMessage(message: BikeMessage): BikeMsgF40A {

            // little-endian 32-bit values at offsets 0 and 4
            return BikeMsgF40A(
                longitude = message.value.let { bytes ->
                    if (0 > bytes.size - 4) null
                    else (bytes[3].toInt() shl 24) or ((bytes[2].toInt() and 0xff) shl 16) or
                            ((bytes[1].toInt() and 0xff) shl 8) or (bytes[0].toInt() and 0xff)
                }?.div(1000000.0f),
                latitude = message.value.let { bytes ->
                    if (4 > bytes.size - 4) null
                    else (bytes[7].toInt() shl 24) or ((bytes[6].toInt() and 0xff) shl 16) or
                            ((bytes[5].toInt() and 0xff) shl 8) or (bytes[4].toInt() and 0xff)
                }?.div(1000000.0f)
            )
        }
    }
}
