/*
 * Holds the outcome of a request: the success flag, whether the data came from storage, and the
 * message. The derived getters read the BikeMessage value and fall back to an empty array or null
 * for other message types. Equality and hashing use only the three constructor values.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.base.IMessage

class BleResponse(
    val isSuccess: Boolean, val isCache: Boolean, val msg: IMessage?
) {
    val bikeMessage: BikeMessage?
        get() = msg as? BikeMessage
    val bytes: ByteArray
        get() = bikeMessage?.value ?: byteArrayOf()
    val errorCode: Int?
        get() = bikeMessage?.valueInt
    val timestamp: Long?
        get() = bikeMessage?.valueLong
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BleResponse) return false
        if (isSuccess != other.isSuccess) return false
        if (isCache != other.isCache) return false
        if (msg != other.msg) return false
        return true
    }

    override fun hashCode(): Int {
        var result = if (isSuccess) 1 else 0
        result = 31 * result + (if (isCache) 1 else 0)
        // For success true, cache false and no message: (1*31+0)*31+0 = 961.
        result = 31 * result + (msg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BleResponse(isSuccess=$isSuccess, isCache=$isCache, msg=$msg)"
    }
}
