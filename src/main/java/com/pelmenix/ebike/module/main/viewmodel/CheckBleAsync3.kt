/*
 * After a delayTime millisecond pause, runs job inside coroutineScope and returns its Boolean. On
 * failure it returns null and hands the throwable to handleContext.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

suspend fun checkBleAsync3(
    delayTime: Long,
    job: suspend () -> Boolean,
    handleContext: CoroutineContext
): Boolean? {
    delay(delayTime)
    return coroutineScope {
        runCatching {
            job()
        }.apply {
            // The handler is called only if handleContext is itself a CoroutineExceptionHandler.
            // It receives this scope's context, not handleContext.
            exceptionOrNull()?.takeIf { handleContext is CoroutineExceptionHandler }
                ?.let { throwable ->
                    (handleContext as? CoroutineExceptionHandler)?.handleException(
                        this@coroutineScope.coroutineContext,
                        throwable
                    )
                }

        }.getOrNull()
    }
}
