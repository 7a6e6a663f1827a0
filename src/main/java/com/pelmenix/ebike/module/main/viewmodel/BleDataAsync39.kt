/*
 * Waits delayTime, runs job and returns its result; if job throws, returns null and passes the
 * error to handleContext when it is a CoroutineExceptionHandler.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

suspend fun <T> CoroutineScope.bleDataAsync39(
    delayTime: Long,
    job: suspend () -> T,
    handleContext: CoroutineContext
): T? {
    // Cancellation during this wait propagates, being outside runCatching.
    delay(delayTime)
    return runCatching {
        job()
    }.onFailure {
        (handleContext as? CoroutineExceptionHandler)?.handleException(coroutineContext, it)
    }.getOrNull()
}
