/*
 * Suspends for delayTime, then runs job and returns its value, or null when job throws anything.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 *
 * 延迟后执行任务，出现异常时交给异常处理器并返回 null，在无异常的时候直接返回结果
 *
 */
private suspend fun <T> CoroutineScope.BleDataTask15(
    delayTime: Long,
    job: suspend () -> T,
    handleContext: CoroutineContext,
): T? {
    delay(delayTime)
    return runCatching { job() }
        .onFailure {
            // The error is reported only when the passed context is itself a handler, so a context
            // that merely contains one skips reporting.
            if (handleContext is CoroutineExceptionHandler) {
                handleContext.handleException(coroutineContext, it)
            }
        }
        .getOrNull()
}
