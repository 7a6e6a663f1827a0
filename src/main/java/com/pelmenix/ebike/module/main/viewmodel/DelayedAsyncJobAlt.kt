/*
 * Same steps as delayedAsyncJob: suspend for delayTime milliseconds, run job, and yield its value,
 * or null on any thrown error.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.delayedAsyncJobAlt(
    delayTime: Long,
    job: suspend () -> Any?,
    handleContext: CoroutineContext
): Any? {
    delay(timeMillis = delayTime)
    return runCatching {
        job();
    }.onFailure {
        // The error is reported only when handleContext is a handler itself.
        if (handleContext is CoroutineExceptionHandler) {
            handleContext.handleException(coroutineContext, it)
        }
    }.getOrNull()
}
