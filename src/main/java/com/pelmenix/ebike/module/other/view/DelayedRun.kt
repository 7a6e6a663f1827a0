/*
 * Suspends for delayTime milliseconds, then invokes job.
 */
package com.pelmenix.ebike.module.other.view

import kotlinx.coroutines.delay

/**
 * 延迟执行某件事情
 */
private suspend fun delayedRun(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime) //协程延迟
    job()
}
