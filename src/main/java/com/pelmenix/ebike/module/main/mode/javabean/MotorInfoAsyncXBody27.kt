/*
 * Returns a suspend block that waits delayTime ms, then runs job and returns its value. If job
 * throws, the block returns null.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.MainHandle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

fun MotorInfoAsyncXBody27(
    delayTime: Long,
    job: suspend () -> Any?,
    handleContext: CoroutineContext,
    context: CoroutineContext
): suspend CoroutineScope.() -> Any? = {
    delay(delayTime)
    runCatching {
        // Taken after the delay, so the wait is not timed.
        val start = System.currentTimeMillis()
        val result = job()
        MainHandle.logIfSlow("Scope asyncX", start)
        result
    }.onFailure {
        // Other context types get nothing, so the failure is dropped silently.
        if (handleContext is CoroutineExceptionHandler) {
            handleContext.handleException(context, it)
        }
    }.getOrNull()
}
