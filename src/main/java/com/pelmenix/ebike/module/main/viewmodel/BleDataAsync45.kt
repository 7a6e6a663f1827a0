/*
 * Delays, runs job and returns its result; a thrown error becomes a null return, first sent to
 * handleContext when that context is a CoroutineExceptionHandler.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

suspend fun <T> CoroutineScope.bleDataAsync45(
    delayTime: Long,
    job: suspend () -> T,
    handleContext: CoroutineContext
): T? {
    delay(delayTime)
    return runCatching {
        // A null here can also be job's own result when T is nullable.
        job()
    }.onFailure {
        (handleContext as? CoroutineExceptionHandler)?.handleException(coroutineContext, it)
    }.getOrNull()
}
