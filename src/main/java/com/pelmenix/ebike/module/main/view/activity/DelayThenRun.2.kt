package com.pelmenix.ebike.module.main.view.activity

import kotlinx.coroutines.delay

/**
 * Suspends without blocking the thread; cancellation during the delay means job never runs.
 */
internal suspend fun delayThenRun(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    job()
}
