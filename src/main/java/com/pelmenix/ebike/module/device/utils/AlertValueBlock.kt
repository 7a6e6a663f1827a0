/*
 * Reads a device's minimum and maximum alert voltages at the same time and passes both to one
 * callback. Two async children of the receiver scope call minResult and maxResult. Once both are
 * awaited, each reply's message is cast to the expected message type and its voltage, or null, is
 * handed on.
 */
package com.pelmenix.ebike.module.device.utils

import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.getDefaultExceptionHandler
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.message.base.TpmsAlertMaxMessage
import com.pelmenix.ebike.ble.bluetooth.message.base.TpmsAlertMinMessage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 异步合并值
 */
internal suspend fun CoroutineScope.readAlertValues(
    device: BleDevice,
    call: (min: Float?, max: Float?) -> Unit
) {
    // Starting from an empty context, a global exception handler is always added whenever getDefaultExceptionHandler()
    // returns one.
    val context: CoroutineContext = EmptyCoroutineContext
    // 没有异常处理器时加上全局的异常处理器
    val minContext = if (context[CoroutineExceptionHandler] == null && getDefaultExceptionHandler() != null) context + getDefaultExceptionHandler()!! else context
    val min = this.async(minContext) {
        delay(0)
        minResult(device)
    }
    // The max context is built the same way, so both children get the same handler.
    val maxContext = if (context[CoroutineExceptionHandler] == null && getDefaultExceptionHandler() != null) context + getDefaultExceptionHandler()!! else context
    val max = this.async(maxContext) {
        delay(0)
        maxResult(device)
    }
    // 等待两个结果
    val minResult = min.await()?.message as? TpmsAlertMinMessage
    val maxResult = max.await()?.message as? TpmsAlertMaxMessage
    LogUtils.d("读取到最小值:${minResult?.voltage},最大值 ${maxResult?.voltage}")
    call(minResult?.voltage, maxResult?.voltage)
}
