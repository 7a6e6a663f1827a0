/*
 * Decodes an HMI config message from a BikeMessage payload into a wheel model flag and keeps the
 * raw bytes with it. fromMessage reads only the first byte, and toMap gives just the wheel model
 * for consumers that look values up by key.
 */
package com.pelmenix.ebike.ble.bluetooth.message.parse

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

class BikeMsgHmiConfig(val wheelModel: Int?, val value: ByteArray?) {
    companion object {
        fun fromMessage(it: BikeMessage): BikeMsgHmiConfig {
            val bytes = it.value
            // bit 0 of the first byte (read unsigned); null when the payload is empty
            val firstByte = if (bytes.size - 1 < 0) null else bytes[0].toInt() and 0xff
            // For example, a first byte of 0x03 gives 1 and 0x02 gives 0; an empty payload leaves
            // wheelModel null.
            val wheelModel = firstByte?.let { byte -> if ((byte and 1) != 1) 0 else 1 }
            return BikeMsgHmiConfig(wheelModel, it.value)
        }
    }

    val toMap by lazy {
        mapOf(
            "wheelModel" to wheelModel,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BikeMsgHmiConfig) return false

        if (wheelModel != other.wheelModel) return false
        // the byte arrays are compared by reference
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // A null wheel model hashes as 0, and the bytes hash by their content.
        var result = wheelModel ?: 0
        result = 31 * result + (value?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BikeMsgHmiConfig(wheelModel=$wheelModel, value=${value?.contentToString()})"
    }


}
