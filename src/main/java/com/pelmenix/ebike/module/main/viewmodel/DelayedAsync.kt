/*
 * Waits delayTime milliseconds, then runs job and returns its result, or null if job throws.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

/**
 * 延迟异步
 */
suspend fun <T> CoroutineScope.runDelayedAsync(
    delayTime: Long,
    job: suspend () -> T,
    handleContext: CoroutineContext,
): T? {
    delay(delayTime)
    return runCatching {
        job()
    }.onFailure {
        // Failures reach handleContext only when it is an exception handler; otherwise they are
        // dropped and the caller just gets null.
        if (handleContext is CoroutineExceptionHandler) {
            handleContext.handleException(coroutineContext, it)
        }
    }.getOrNull()
}
