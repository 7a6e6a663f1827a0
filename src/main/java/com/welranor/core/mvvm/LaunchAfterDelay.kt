/*
 * Suspends delayTime milliseconds, then runs job; errors propagate uncaught.
 */
package com.welranor.core.mvvm

import kotlinx.coroutines.delay

suspend fun launchAfterDelay(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    job()
}
