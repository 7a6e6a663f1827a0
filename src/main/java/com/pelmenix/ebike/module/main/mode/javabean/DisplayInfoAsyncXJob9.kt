/*
 * Waits for a delay, runs a suspending job, and reports its start time to MainHandle.logIfSlow; a
 * thrown error becomes a null result, reported first if handleContext is a handler.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.MainHandle

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 延迟一定的时间后异步执行，失败时交给handleContext处理并返回null
 */
public suspend fun CoroutineScope.displayInfoAsyncXJob9(
    delayTime: Long,
    job: suspend () -> Any?,
    handleContext: CoroutineContext,
    context: CoroutineContext
): Any? {
    // The delay is outside the try, so a cancellation while waiting propagates instead of yielding
    // null.
    delay(delayTime)
    return try {
        // The clock starts after the delay, so only the job's own run time is measured.
        val start = System.currentTimeMillis()
        val result = job.invoke()
        MainHandle.logIfSlow("Scope asyncX", start)
        result
    } catch (e: Throwable) {
        // Errors reach a handler only when handleContext is itself a CoroutineExceptionHandler;
        // otherwise nothing is reported.
        if (handleContext is CoroutineExceptionHandler) {
            handleContext.handleException(context, e)
        }
        // A job that returns null looks the same to the caller as a failed one.
        null
    }
}
