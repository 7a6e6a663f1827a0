/*
 * Runs a Boolean check after a delay, and returns null instead of throwing when the check fails.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.checkBleAsync(
    delayTime: Long,
    job: suspend () -> Boolean,
    handleContext: CoroutineContext
): Boolean? {
    delay(delayTime)
    return this.runCatching {
        job.invoke()
    }.onFailure {
        // A failure reaches handleContext only when it is an exception handler; otherwise it is
        // dropped silently.
        if (handleContext is CoroutineExceptionHandler) {
            handleContext.handleException(this.coroutineContext, it)
        }
    }.getOrNull()
}
