/*
 * Waits, runs a suspending job, then passes its start time to MainHandle.logIfSlow.
 */
package com.pelmenix.ebike.module.device.utils

import com.welranor.utils.other.MainHandle
import kotlinx.coroutines.delay

private suspend inline fun launchDelayed(delayTime: Long, noinline job: suspend () -> Unit) {
    delay(delayTime)
    // Timing excludes the delay.
    val startTime = System.currentTimeMillis()
    job()
    MainHandle.logIfSlow("Scope launchXCache", startTime)
}
