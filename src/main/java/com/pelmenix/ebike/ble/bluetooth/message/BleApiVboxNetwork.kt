/*
 * Reads two 16-bit numbers from the payload and joins them as "mnc-mcc" text, giving an empty
 * string when the payload is empty or both numbers are zero.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object BleApiVboxNetwork : Function1<BikeMessage, Any> {
    override fun invoke(it: BikeMessage): Any {
        var text = ""
        if (it.value.isNotEmpty()) {
            // Two little-endian 16-bit values, at offsets 0 and 16
            val value = it.value
            // Bytes 0x34, 0x12 give 0x1234 = 4660, and a one-byte payload gives 0.
            val mnc = (if (value.size - 2 - 0 < 0) null else (value[1].toInt() and 255 shl 8) or (value[0]
                .toInt() and 255)) ?: 0
            // This needs at least 18 bytes, and a shorter payload leaves mcc at 0.
            val mcc = if (16 <= it.value.size - 2 - 0) {
                (it.value[17].toInt() and 255 shl 8) or (it.value[16]
                    .toInt() and 255)
            } else {
                0
            }
            if (mnc != 0 || mcc != 0) {
                text = "$mnc-$mcc"
            }
        }
        return text
    }
}
