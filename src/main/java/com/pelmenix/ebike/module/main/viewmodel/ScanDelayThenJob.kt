/*
 * Suspends for delayTime milliseconds, then runs job; cancellation during the delay skips job.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlinx.coroutines.delay

suspend fun scanDelayThenJob(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    job()
}
