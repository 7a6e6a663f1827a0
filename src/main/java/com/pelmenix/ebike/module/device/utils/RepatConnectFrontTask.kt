/*
 * Waits, then runs a suspend job and reports its start time to MainHandle.logIfSlow.
 */
package com.pelmenix.ebike.module.device.utils

import com.welranor.utils.other.MainHandle
import kotlinx.coroutines.delay

suspend fun repatConnectFrontTask(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    // The time is taken after the delay, so only the job is measured.
    val currentTime = System.currentTimeMillis()
    job()
    MainHandle.logIfSlow("Scope launchXCache", currentTime)
}
