/*
 * Suspends for delayTime, then runs job in the caller's coroutine.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlinx.coroutines.delay

suspend fun launchAfterDelay(
    delayTime: Long,
    job: suspend () -> Unit
) {
    delay(delayTime)
    job.invoke()
}
