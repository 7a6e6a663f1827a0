package com.pelmenix.ebike.ble.bluetooth.service

import com.welranor.utils.other.MainHandle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay

// Failures of the job go to handleContext when it is an exception handler; the result is then null.
suspend inline fun <T> characteristicReadTaskAsync(
    delayTime: Long,
    noinline job: suspend () -> T,
    handleContext: CoroutineContext,
    context: CoroutineContext
): T? {
    // The wait comes before the timer starts, so the reported time covers only the job.
    delay(delayTime)
    // Any throwable from the job, cancellation included, is caught here and turns into a null
    // result.
    return runCatching {
        val start = System.currentTimeMillis()
        val result = job()
        MainHandle.n("Scope asyncX", start)
        result
    }.getOrElse { e ->
        if (handleContext is CoroutineExceptionHandler) {
            handleContext.handleException(context, e)
        }
        // Null is returned whether or not handleContext is an exception handler.
        null
    }
}
