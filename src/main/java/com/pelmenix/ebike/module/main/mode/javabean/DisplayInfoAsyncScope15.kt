package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.MainHandle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits [delayTime], then runs [job]; a failure of the job is passed to [handleContext]
 * when it is an exception handler, and null is returned instead of a result.
 */
suspend fun <T> CoroutineScope.displayInfoAsyncScope15(
    delayTime: Long,
    job: suspend () -> T,
    handleContext: CoroutineContext,
    context: CoroutineContext
): T? {
    // The delay runs outside runCatching, so a cancellation here propagates instead of reaching
    // the handler or returning null.
    delay(delayTime)
    // runCatching also catches CancellationException thrown by the job, so cancellation during the
    // job becomes a null result.
    return runCatching {
        val startTime = System.currentTimeMillis()
        job.invoke().apply {
            // Runs only after the job returns normally; startTime is taken after the delay, so the
            // wait is excluded.
            MainHandle.logIfSlow("Scope asyncX", startTime)
        }
    }.onFailure { exception ->
        if (handleContext is CoroutineExceptionHandler) {
            handleContext.handleException(context, exception)
        }
    }.getOrNull()
}
