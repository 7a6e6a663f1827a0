/*
 * Waits delayTime, runs job with slow-run logging and returns its result; any throw becomes null,
 * reported only when handleContext is an exception handler.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.MainHandle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay

suspend fun asyncXScope3(
    delayTime: Long,
    job: suspend () -> Any?,
    handleContext: CoroutineContext,
    context: CoroutineContext,
): Any? {
    delay(delayTime)
    val result: Result<Any?> = try {
        val start = System.currentTimeMillis()
        val value = job()
        MainHandle.logIfSlow("Scope asyncX", start)
        Result.success(value)
    } catch (e: Throwable) {
        // Catching Throwable also traps cancellation thrown inside job.
        Result.failure<Nothing>(e)
    }
    //处理异常
    result.exceptionOrNull()?.run {
        if (handleContext is CoroutineExceptionHandler) {
            handleContext.handleException(context, this)
        }
    }
    // Null both on failure and when job returns null.
    return result.getOrNull()
}
