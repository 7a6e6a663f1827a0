/*
 * Base for TPMS messages: type defaults to TPMS, the encoding is an empty array, and toHex returns
 * the name instead of hex.
 */
package com.pelmenix.ebike.ble.bluetooth.message.base

import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType

abstract class TpmsBaseMessage : AbsMessage() {

    override val type: DeviceType get() = DeviceType.TPMS

    override fun toBytes(): ByteArray {
        return byteArrayOf()
    }

    override fun toHex(): String {
        return name
    }

}
