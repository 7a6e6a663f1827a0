/*
 * Waits, then runs the job and returns its value. A thrown error is passed to a handler when one
 * is given, and the call then returns null.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.MainHandle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

suspend fun asyncXScope9(
    delayTime: Long,
    job: suspend () -> Any?,
    handleContext: CoroutineContext,
    context: CoroutineContext
): Any? {
    // Failures of the delay itself are not routed to the handler
    delay(delayTime)
    // The timer starts only after the delay, so the value passed to logIfSlow covers the job
    // alone. The error path uses an as? cast, not a context lookup.
    return kotlin.runCatching {
        val start = System.currentTimeMillis()
        val any = job()
        MainHandle.logIfSlow("Scope asyncX", start)
        return@runCatching any
    }.onFailure {
        (handleContext as? CoroutineExceptionHandler)?.handleException(
            context,
            it
        )
    }.getOrNull()
}
