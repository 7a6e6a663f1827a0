package com.pelmenix.ebike.ble.bluetooth.message

import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

fun BleResponse.getValue():Any? {
    return bikeMessage?.formatValue()
}
/**
 * 获取这条信息转化的值
 */
fun BikeMessage.formatValue(): Any?{
    if (cachedValue != null) {
        // cachedValue is read again inside runCatching, so a throwing read falls through to
        // formatting instead of failing.
        val cacheValue = runCatching { cachedValue }.getOrNull()
        if (cacheValue != null) {
            return cacheValue
        }
    }
    // A message type with no registered formatter throws rather than returning null.
    val valueFomatGet = BleValueFomatFun.getFormatter(this)
        ?: throw RuntimeException("valueFomatGet == null , msg=$this")
    val result = valueFomatGet.invoke(this)
    if (result == null) {
        LogUtils.d("valueFomatGet value == null $this")
    }
    // A null result is still stored in userData and returned, only logged.
    userData = result
    return result
}
