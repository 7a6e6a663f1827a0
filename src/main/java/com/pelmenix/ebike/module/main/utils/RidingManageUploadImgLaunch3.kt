/*
 * Runs job after delayTime milliseconds, times it for logIfSlow, and routes any failure to an
 * exception handler.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.utils.other.MainHandle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

private suspend fun ridingUploadImgLaunch(
    delayTime: Long, job: suspend () -> Unit,
    handleContext: CoroutineContext,
    context: CoroutineContext
) {
    delay(delayTime)
    // Failures are caught here, so they never reach the caller.
    runCatching {
        val start = System.currentTimeMillis()
        job.invoke()
        MainHandle.logIfSlow("Scope", start)
    }.onFailure { throwable ->
        if (handleContext is CoroutineExceptionHandler) {
            // Reached only when handleContext is itself a handler, with context passed as the
            // coroutine context; otherwise the failure is dropped.
            handleContext.handleException(context, throwable)
        }
    }
}
