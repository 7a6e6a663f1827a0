/*
 * Runs a string job after a delay and swallows its failure as null, passing the error to
 * handleContext only if that context is an exception handler.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

suspend fun CoroutineScope.bikeInfoBleData75(
    delayTime: Long,
    job: suspend () -> String,
    handleContext: CoroutineContext
): String? {
    delay(delayTime)
    // getOrNull makes every thrown error look the same to the caller, so null alone cannot tell
    // which failure occurred.
    return runCatching {
        job()
    }.onFailure { e ->
        (handleContext as? CoroutineExceptionHandler)?.handleException(coroutineContext, e)
    }.getOrNull()
}
