/*
 * Returns a suspend block that delays by delayTime, then times and runs job. It gives back the
 * job's value, or null if job throws.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.MainHandle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

fun MotorInfoAsyncXBody33(
    delayTime: Long,
    job: suspend () -> Any?,
    handleContext: CoroutineContext,
    context: CoroutineContext
): suspend CoroutineScope.() -> Any? = {
    delay(delayTime)
    runCatching {
        // Only job's own run is timed and caught, since the delay before it sits outside
        // runCatching.
        val start = System.currentTimeMillis()
        val result = job()
        MainHandle.logIfSlow("Scope asyncX", start)
        result
    }.onFailure {
        if (handleContext is CoroutineExceptionHandler) {
            handleContext.handleException(context, it)
        }
    }.getOrNull()
}
