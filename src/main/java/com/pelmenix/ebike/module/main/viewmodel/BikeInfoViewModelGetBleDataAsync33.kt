/*
 * Suspends for delayTime and then calls job once; success returns the job's String, while failure
 * is reported and returns null.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.BikeInfoViewModelGetBleDataAsync33(delayTime: Long, job: suspend () -> String, handleContext: CoroutineContext): String? {
    // delay counts milliseconds and returns at once for zero or negative values.
    delay (delayTime);
    val result = kotlin.runCatching {
        job.invoke();
    };
    if (result.isFailure) {
        (handleContext as? CoroutineExceptionHandler)?.handleException(coroutineContext,result.exceptionOrNull()!!);
    }
    return result.getOrNull();
}
