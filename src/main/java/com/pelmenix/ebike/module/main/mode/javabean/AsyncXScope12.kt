/*
 * Delays, runs a job and returns its result, or null when the job throws. Before null is returned,
 * the failure goes to handleContext if that is an exception handler.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.MainHandle

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 协程的run代码
 */
suspend fun CoroutineScope.asyncXScope12(
    delayTime: Long,
    job: suspend () -> Any?,
    handleContext: CoroutineContext,
    context: CoroutineContext
): Any? {
    // This call sits outside runCatching, so a cancellation during the wait propagates instead of
    // reaching the handler.
    delay(delayTime)
    return runCatching {
        val startTime = System.currentTimeMillis()
        val result = job()
        MainHandle.logIfSlow("Scope asyncX", startTime)
        result
    }.onFailure {
        (handleContext as? CoroutineExceptionHandler)?.handleException(
            context,
            it
        )
    }.getOrNull()
}
