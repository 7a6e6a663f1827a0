package com.pelmenix.ebike.module.device.widget

import kotlinx.coroutines.delay

/**
 * Waits delayTime ms, then runs job. Zero or negative skips the wait; cancellation during the wait
 * skips job.
 */
internal suspend fun delayedJob(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    job()
}
