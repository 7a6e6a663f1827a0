/*
 * Suspends for delayTime, runs job and returns what it produced, or null if it threw. The
 * throwable is forwarded to handleContext only when that is a CoroutineExceptionHandler, together
 * with context.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.MainHandle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay

suspend fun batteryInfoAsyncX6(
    delayTime: Long,
    job: suspend () -> Any?,
    handleContext: CoroutineContext,
    context: CoroutineContext
): Any? {
    // Being outside runCatching, a cancellation here escapes to the caller instead of yielding
    // null.
    delay(delayTime)
    return runCatching {
        val startTime = System.currentTimeMillis()
        job().apply {
            // Called only after job returns normally, so failed runs are never passed to
            // MainHandle.logIfSlow.
            MainHandle.logIfSlow("Scope asyncX", startTime)
        }
    }.onFailure {
        // Passes only for a bare handler element; combined contexts are not handlers themselves,
        // so their failures are silently lost.
        if (handleContext is CoroutineExceptionHandler)
            handleContext.handleException(context, it)
    }.getOrNull()
}
