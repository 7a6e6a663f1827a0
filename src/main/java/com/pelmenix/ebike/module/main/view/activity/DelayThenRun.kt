/*
 * Suspends for delayTime milliseconds, then runs job; cancelling during the delay skips job.
 */
package com.pelmenix.ebike.module.main.view.activity

import kotlinx.coroutines.delay

internal suspend fun delayThenRun(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    job()
}
