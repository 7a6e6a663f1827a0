/*
 * Delays, runs a job while timing it, and turns any failure into a null result after an optional
 * handler callback.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.MainHandle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

suspend fun asyncXScope6(
    delayTime: Long,
    job: suspend () -> Any?,
    handleContext: CoroutineContext,
    context: CoroutineContext
): Any? {
    // Failures of the delay itself are not routed to the handler
    delay(delayTime)
    // Failures are reported with the separate context argument, not handleContext. This lets the
    // handler see the caller's coroutine context.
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
