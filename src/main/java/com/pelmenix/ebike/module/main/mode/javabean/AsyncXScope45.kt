/*
 * Waits delayTime, runs the job with timing, and returns its result, or null after reporting a
 * failure.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.MainHandle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

suspend fun asyncXScope45(
    delayTime: Long,
    job: suspend () -> Any?,
    handleContext: CoroutineContext,
    context: CoroutineContext
): Any? {
    // Failures of the delay itself are not routed to the handler
    delay(delayTime)
    // Errors from the job or from logIfSlow are caught here. They reach handleContext only when
    // that context is itself a CoroutineExceptionHandler, and are dropped otherwise.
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
