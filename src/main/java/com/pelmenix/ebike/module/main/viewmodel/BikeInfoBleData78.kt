/*
 * After waiting delayTime, calls the job once; the caller gets its string, or null on failure,
 * with the error passed to a matching CoroutineExceptionHandler.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

suspend fun CoroutineScope.bikeInfoBleData78(
    delayTime: Long,
    job: suspend () -> String,
    handleContext: CoroutineContext
): String? {
    // A delayTime of zero or less returns from delay at once, so the job runs without waiting.
    delay(delayTime)
    return runCatching {
        job()
    }.onFailure { e ->
        (handleContext as? CoroutineExceptionHandler)?.handleException(coroutineContext, e)
    }.getOrNull()
}
