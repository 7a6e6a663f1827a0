/*
 * Waits a fixed time, then runs a job that produces a string, turning any failure into a null
 * result while reporting it to an optional exception handler.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

suspend fun CoroutineScope.bikeInfoBleData66(
    delayTime: Long,
    job: suspend () -> String,
    handleContext: CoroutineContext
): String? {
    delay(delayTime)
    // Only a handleContext that is itself a CoroutineExceptionHandler receives the error; a
    // combined context fails the cast, and the error goes unreported.
    return runCatching {
        job()
    }.onFailure { e ->
        (handleContext as? CoroutineExceptionHandler)?.handleException(coroutineContext, e)
    }.getOrNull()
}
