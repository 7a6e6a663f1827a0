/*
 * After waiting delayTime, runs job and returns what it yields, or null when it throws, handing
 * the error to handleContext if it is an exception handler.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

suspend fun <T> CoroutineScope.bleDataAsync48(
    delayTime: Long,
    job: suspend () -> T,
    handleContext: CoroutineContext
): T? {
    // Runs before runCatching, so cancellation during this wait propagates.
    delay(delayTime)
    return runCatching {
        job()
    }.onFailure {
        (handleContext as? CoroutineExceptionHandler)?.handleException(coroutineContext, it)
    }.getOrNull()
}
