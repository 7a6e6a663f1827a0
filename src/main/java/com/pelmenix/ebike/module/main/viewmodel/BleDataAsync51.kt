/*
 * Sleeps for delayTime, then returns job's result, or null after a throw, which goes to
 * handleContext only when that context is a CoroutineExceptionHandler.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

suspend fun <T> CoroutineScope.bleDataAsync51(
    delayTime: Long,
    job: suspend () -> T,
    handleContext: CoroutineContext
): T? {
    delay(delayTime)
    return runCatching {
        job()
    }.onFailure {
        (handleContext as? CoroutineExceptionHandler)?.handleException(coroutineContext, it)
    }.getOrNull()
}
