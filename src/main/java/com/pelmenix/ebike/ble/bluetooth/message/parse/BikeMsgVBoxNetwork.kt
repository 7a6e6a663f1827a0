/*
 * Decodes two 16-bit fields, mcc and mnc, from a BikeMessage payload. Each one becomes null on its
 * own when the payload is too short to hold it. Equality and hashing use both fields, and toMap
 * gives them by key.
 */
package com.pelmenix.ebike.ble.bluetooth.message.parse

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

class BikeMsgVBoxNetwork(val mcc: Int?, val mnc: Int?) {
    companion object {
        fun fromMessage(it: BikeMessage): BikeMsgVBoxNetwork {
            // unsigned 16-bit little-endian values at offsets 0 and 2; null when the payload is too short
            val head = it.value
            val mcc = if (head.size - 2 < 0) null else (head[0].toInt() and 0xff) or ((head[1].toInt() and 0xff) shl 8)
            val tail = it.value
            // This needs at least four bytes. For example, the bytes CC 00 01 00 give mcc 204 and
            // mnc 1, while a three-byte payload keeps mcc but makes mnc null.
            val mnc = if (2 > tail.size - 2) null else (tail[2].toInt() and 0xff) or ((tail[3].toInt() and 0xff) shl 8)
            return BikeMsgVBoxNetwork(mcc, mnc)
        }
    }

    val toMap by lazy {
        mapOf(
            "mcc" to mcc,
            "mnc" to mnc,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BikeMsgVBoxNetwork) return false

        if (mcc != other.mcc) return false
        if (mnc != other.mnc) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mcc ?: 0
        result = 31 * result + (mnc ?: 0)
        return result
    }

    override fun toString(): String {
        return "BikeMsgVBoxNetwork(mcc=$mcc, mnc=$mnc)"
    }


}
