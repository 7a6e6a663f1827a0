/*
 * Waits delayTime, then runs job and returns its result, or null if job threw.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.MainHandle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

/**
 * 异步任务的主体
 */
internal suspend fun CoroutineScope.asyncXBody24(
    delayTime: Long,
    job: suspend () -> Any?,
    handleContext: CoroutineContext,
    context: CoroutineContext
): Any? {
    delay(delayTime)
    return runCatching {
        // The timing starts after the delay, so the slow-call log measures only the job itself.
        val start = System.currentTimeMillis()
        val result = job()
        MainHandle.logIfSlow("Scope asyncX", start)
        result
    }.onFailure {
        // The error reaches the handler only when handleContext is a CoroutineExceptionHandler;
        // otherwise it is swallowed and null is still returned.
        handleContext.let { handleContext ->
            if (handleContext is CoroutineExceptionHandler) handleContext.handleException(context, it)
        }
    }.getOrNull()
}
