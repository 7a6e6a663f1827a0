/*
 * Suspends the calling coroutine for delayTime milliseconds, then runs the suspending job in that
 * same coroutine.
 */
package com.pelmenix.ebike.module.main.view.activity

import kotlinx.coroutines.delay

internal suspend fun delayThenRunOnPage(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    job()
}
