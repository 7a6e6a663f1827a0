/*
 * Waits delayTime, then runs a Unit job; the result is Unit on success and null on failure, so
 * null is the caller's only sign that the job threw.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.BikeInfoViewModelGetBleDataAsync3(delayTime: Long, job: suspend () -> Unit, handleContext: CoroutineContext): Unit? {
    delay (delayTime);
    // runCatching catches any Throwable from job, so nothing propagates to the caller.
    val result = kotlin.runCatching {
        job.invoke();
    };
    if (result.isFailure) {
        (handleContext as? CoroutineExceptionHandler)?.handleException(coroutineContext,result.exceptionOrNull()!!);
    }
    return result.getOrNull();
}
