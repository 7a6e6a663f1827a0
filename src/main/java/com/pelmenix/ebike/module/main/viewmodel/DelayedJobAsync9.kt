/*
 * Delays by delayTime, invokes job, and returns its string, or null when job throws.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

suspend inline fun CoroutineScope.delayedJobAsync9(
    delayTime: Long,
    crossinline job: suspend () -> String,
    handleContext: CoroutineContext
): String? {
    delay(delayTime)
    return runCatching {
        job()
    }.getOrElse {
        (handleContext as? CoroutineExceptionHandler)?.handleException(coroutineContext, it)
        // Callers only see null, so the cause of the failure reaches no one but the handler, when
        // one is given.
        null
    }
}
