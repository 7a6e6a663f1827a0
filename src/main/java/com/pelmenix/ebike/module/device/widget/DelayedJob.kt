/*
 * Suspends for delayTime milliseconds, then runs job in the same coroutine.
 */
package com.pelmenix.ebike.module.device.widget

internal suspend fun delayThenInvoke(delayTime: Long, job: suspend () -> Unit) {
    kotlinx.coroutines.delay(delayTime)
    job()
}
