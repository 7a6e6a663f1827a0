package com.pelmenix.ebike.module.device.utils

import com.welranor.utils.other.MainHandle
import com.pelmenix.ebike.ble.bluetooth.message.BleResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

private suspend inline fun asyncDelayedB(
    delayTime: Long,
    noinline job: suspend () -> BleResponse,
    handleContext: CoroutineContext,
    context: CoroutineContext
): BleResponse? {
    // Cancellation during this delay is thrown before the try, so it is never passed to the
    // handler.
    delay(delayTime)
    // A failure is passed to the handler when there is one; the result is then null
    return try {
        val startTime = System.currentTimeMillis()
        val result = job()
        MainHandle.logIfSlow("Scope asyncX", startTime)
        result
    } catch (t: Throwable) {
        (handleContext as? CoroutineExceptionHandler)?.handleException(context, t)
        null
    }
}
