/*
 * Suspends for delayTime milliseconds, then runs job. If the coroutine is cancelled during the
 * wait, job never runs.
 */
package com.pelmenix.ebike.module.main.view.activity

import kotlinx.coroutines.delay

suspend fun runAfterDelay(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    job()
}
