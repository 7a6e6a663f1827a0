/*
 * Returns a suspend block that waits, runs job, reports its run time to MainHandle.logIfSlow, and
 * yields the result, or null on failure.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.MainHandle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

fun MotorInfoAsyncXBody30(
    delayTime: Long,
    job: suspend () -> Any?,
    handleContext: CoroutineContext,
    context: CoroutineContext
): suspend CoroutineScope.() -> Any? = {
    delay(delayTime)
    runCatching {
        // With delayTime 200 and a 50 ms job, about 50 ms is measured.
        val start = System.currentTimeMillis()
        val result = job()
        MainHandle.logIfSlow("Scope asyncX", start)
        result
    }.onFailure {
        if (handleContext is CoroutineExceptionHandler) {
            handleContext.handleException(context, it)
        }
    }.getOrNull()
}
