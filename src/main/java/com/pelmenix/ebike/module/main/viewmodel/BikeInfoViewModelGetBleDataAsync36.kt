/*
 * Runs job after a delay and turns any thrown error into a null result, first handing the error to
 * handleContext if that is a CoroutineExceptionHandler.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.BikeInfoViewModelGetBleDataAsync36(delayTime: Long, job: suspend () -> String, handleContext: CoroutineContext): String? {
    delay (delayTime);
    val result = kotlin.runCatching {
        job.invoke();
    };
    // The handler receives coroutineContext together with the caught exception; a context of any
    // other type is ignored.
    if (result.isFailure) {
        (handleContext as? CoroutineExceptionHandler)?.handleException(coroutineContext,result.exceptionOrNull()!!);
    }
    return result.getOrNull();
}
