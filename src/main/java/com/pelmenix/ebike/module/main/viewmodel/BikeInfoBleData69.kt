/*
 * Suspends for delayTime milliseconds, then invokes the job and returns its string, or null if the
 * job throws, reporting the throwable to handleContext when possible.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

suspend fun CoroutineScope.bikeInfoBleData69(
    delayTime: Long,
    job: suspend () -> String,
    handleContext: CoroutineContext
): String? {
    // This delay sits outside runCatching, so cancellation while waiting propagates to the caller
    // instead of becoming a null result.
    delay(delayTime)
    return runCatching {
        job()
    }.onFailure { e ->
        (handleContext as? CoroutineExceptionHandler)?.handleException(coroutineContext, e)
    }.getOrNull()
}
