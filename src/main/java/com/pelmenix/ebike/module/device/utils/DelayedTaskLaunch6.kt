/*
 * Waits delayTime milliseconds, then times only job and reports it to MainHandle.logIfSlow under
 * the same label.
 */
package com.pelmenix.ebike.module.device.utils

import com.welranor.utils.other.MainHandle
import kotlinx.coroutines.delay

internal suspend fun delayedTaskLaunch6(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    val startTime = System.currentTimeMillis()
    job()
    MainHandle.logIfSlow("Scope launchXCache", startTime)
}
