/*
 * Suspends for delayTime milliseconds, then runs job in the caller's coroutine.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlinx.coroutines.delay

suspend fun bindBikeDelayedLaunch(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    job()
}
