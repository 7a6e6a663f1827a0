/*
 * Suspends for delayTime milliseconds, then runs job; errors from job reach the caller.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlinx.coroutines.delay

suspend fun delayedLaunch(
    delayTime: Long,
    job: suspend () -> Unit
) {
    delay(timeMillis = delayTime)
    job()
}
