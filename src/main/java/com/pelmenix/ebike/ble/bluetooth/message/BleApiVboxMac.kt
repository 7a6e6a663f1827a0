/*
 * Reads the whole byte payload rather than the valueHex accessor that the IMEI and ICCID decoders
 * use.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**
 * Formats the raw payload bytes through HexUtils.bytesToHex.
 */
internal object BleApiVboxMac : Function1<BikeMessage, Any> {
    override fun invoke(it: BikeMessage): Any {
        return HexUtils.bytesToHex(it.value)
    }
}
