package com.pelmenix.ebike.module.main.viewmodel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs a job after a fixed delay and turns any failure into a null result, so callers never see
 * the exception.
 */
private class DelayedAsyncTask93(
    private val delayTime: Long,
    private val job: suspend () -> String?,
    private val handleContext: CoroutineContext
) {
    // Waits, then runs the job; a failure goes to the context if it is an exception handler and yields null
    suspend operator fun invoke(scope: CoroutineScope): String? {
        // Delay comes first, so the job never starts before delayTime has passed.
        delay(delayTime)
        // runCatching also catches cancellation thrown inside the job, so it returns null instead
        // of propagating.
        return runCatching { job() }
            .onFailure { (handleContext as? CoroutineExceptionHandler)?.handleException(scope.coroutineContext, it) }
            .getOrNull()
    }
}
