/*
 * Suspends for delayTime, runs job, and returns its string, or null when job fails.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

suspend inline fun CoroutineScope.delayedJobAsync84(
    delayTime: Long,
    crossinline job: suspend () -> String,
    handleContext: CoroutineContext
): String? {
    // A zero or negative delayTime returns at once, so job starts without any wait.
    delay(delayTime)
    return runCatching {
        job()
    }.getOrElse {
        (handleContext as? CoroutineExceptionHandler)?.handleException(coroutineContext, it)
        null
    }
}
