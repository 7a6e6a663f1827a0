/*
 * Runs a String job after waiting delayTime, captures its outcome, reports any failure to
 * handleContext when it is a handler, and returns the String or null.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.BikeInfoViewModelGetBleDataAsync30(delayTime: Long, job: suspend () -> String, handleContext: CoroutineContext): String? {
    delay (delayTime);
    val result = kotlin.runCatching {
        job.invoke();
    };
    if (result.isFailure) {
        (handleContext as? CoroutineExceptionHandler)?.handleException(coroutineContext,result.exceptionOrNull()!!);
    }
    // getOrNull yields null whenever job threw, and no exception is rethrown.
    return result.getOrNull();
}
