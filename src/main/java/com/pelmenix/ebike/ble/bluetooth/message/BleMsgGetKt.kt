/*
 * Turns BLE responses into values. getValue and parseData both call formatValue, which runs the
 * formatter that BleValueFomatFun finds for the message and stores the result in userData.
 * getValue lets formatter errors propagate, while parseData turns errors and type mismatches into
 * null.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

fun BleResponse.getValue():Any? {
    return bikeMessage?.formatValue<Any?>()
}

/**
 * 回复消息转化的值，没有回复或不是 [T] 时为 null
 */
inline fun <reified T> BleResponse.parseData(): T? =
    bikeMessage?.let { runCatching { it.formatValue<Any?>() }.getOrNull() } as? T

/**
 * 同 [parseData]
 */
inline fun <reified T> BleResponse.formatResponseValue(): T? = parseData<T>()
/**
 * 获取这条信息转化的值
 */
@Suppress("UNCHECKED_CAST")
fun <T> BikeMessage.formatValue(): T {
    // The formatted value is kept in userData, so a message is formatted once.
    val cachedValue = userData
    if (cachedValue != null) {
        // Under erasure this cast is unchecked and does not fail, so any non-null cached value is
        // returned.
        val cacheValue = runCatching { cachedValue as T }.getOrNull()
        if (cacheValue != null) {
            return cacheValue
        }
    }
    // A message with no registered formatter throws instead of returning null.
    val valueFomatGet = BleValueFomatFun.getFormatter(this)
        ?: throw RuntimeException("valueFomatGet == null , msg=$this")
    val result = valueFomatGet.invoke(this)
    if (result == null) {
        LogUtils.d("valueFomatGet value == null $this")
    }
    // A null result is stored, but the check above skips null, so the message is formatted again
    // on the next call.
    userData = result
    return result as T
}
