/*
 * Waits delayTime, runs job and returns its String, or null if job threw; the error is passed to
 * handleContext only when that context is a CoroutineExceptionHandler.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.BikeInfoViewModelGetBleDataAsync27(delayTime: Long, job: suspend () -> String, handleContext: CoroutineContext): String? {
    delay (delayTime);
    val result = kotlin.runCatching {
        job.invoke();
    };
    // Any other kind of handleContext means the caught error is dropped without a trace.
    if (result.isFailure) {
        (handleContext as? CoroutineExceptionHandler)?.handleException(coroutineContext,result.exceptionOrNull()!!);
    }
    return result.getOrNull();
}
