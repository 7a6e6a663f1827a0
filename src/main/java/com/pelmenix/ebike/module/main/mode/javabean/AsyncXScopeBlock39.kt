/*
 * Waits, runs the block with its start time handed to MainHandle.logIfSlow, and sends any failure
 * to the handler context.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.MainHandle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay

/**
 * 这里不需要校验 delay的异常
 */
suspend fun AsyncXScopeBlock39(
    delay: Long,
    block: suspend () -> Any?,
    exceptionHandler: CoroutineContext,
    context: CoroutineContext
): Any? {
    // Outside runCatching, so cancellation during the wait propagates to the caller.
    delay(delay)
    val result = kotlin.runCatching {
        val startTime = System.currentTimeMillis()
        block().apply {
            MainHandle.logIfSlow("Scope asyncX", startTime)
        }
    }
    result.exceptionOrNull()?.let {
        if (exceptionHandler is CoroutineExceptionHandler) {
            exceptionHandler.handleException(context, it)
        }
    }
    // Null on failure, or when the block returns null.
    return result.getOrNull()
}
