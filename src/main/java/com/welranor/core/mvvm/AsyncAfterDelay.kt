/*
 * Delays, runs the job, and returns its result or null on failure.
 */
package com.welranor.core.mvvm

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.asyncAfterDelay(
    delayTime: Long,
    job: suspend () -> Any?,
    handleContext: CoroutineContext,
): Any? {
    delay(delayTime)
    runCatching { job() }.run {
        // Reports the error only if handleContext itself is a CoroutineExceptionHandler, with the
        // scope's context.
        exceptionOrNull()?.run {
            (handleContext as? CoroutineExceptionHandler)?.handleException(coroutineContext, this)
        }
        return getOrNull()
    }
}
