/*
 * Wraps a suspend job as a suspend (CoroutineScope) -> Any? value that waits delayTime, runs the
 * job, and returns its value or null. Any throwable from the job is caught and passed to
 * handleContext only if it is a CoroutineExceptionHandler.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.MainHandle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AsyncXBody3(
        private val delayTime: Long,
        private val job: suspend () -> Any?,
        private val handleContext: CoroutineContext,
        private val context: CoroutineContext
) : suspend (CoroutineScope) -> Any? {

    // Waits, runs the job and hands any failure to handleContext when it is an exception handler
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Cancellation while waiting propagates, since the delay is outside runCatching.
        delay(delayTime)
        val result = runCatching {
            val start = System.currentTimeMillis()
            val value = job()
            // Skipped when job throws, so only successful runs are timed.
            MainHandle.logIfSlow("Scope asyncX", start)
            value
        }
        val error = result.exceptionOrNull()
        if (error != null && handleContext is CoroutineExceptionHandler) {
            handleContext.handleException(context, error)
        }
        return result.getOrNull()
    }
}
