/*
 * Waits delayTime, runs job, and returns its string, or null once job has failed.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

suspend inline fun CoroutineScope.delayedJobAsync90(
    delayTime: Long,
    crossinline job: suspend () -> String,
    handleContext: CoroutineContext
): String? {
    // Cancellation during this wait throws out of the function because the delay sits outside
    // runCatching.
    delay(delayTime)
    return runCatching {
        job()
    }.getOrElse {
        (handleContext as? CoroutineExceptionHandler)?.handleException(coroutineContext, it)
        null
    }
}
