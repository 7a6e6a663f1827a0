/*
 * Reads a "refresh" value from the GATT through ClassUtils; exceptions are printed, and any
 * failure or non-Boolean result gives false.
 */
package com.pelmenix.ebike.ble.bluetooth.utils

import android.bluetooth.BluetoothGatt
import com.welranor.utils.other.ClassUtils

fun BluetoothGatt.refreshGatt(): Boolean {
    val result = kotlin.runCatching {
        ClassUtils.getFieldValue(this, "refresh", null) as? Boolean
    }
    result.exceptionOrNull()?.printStackTrace()
    return result.getOrNull() ?: false
}
