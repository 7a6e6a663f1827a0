package com.pelmenix.ebike.ble.utils.ota.simple

import com.welranor.utils.other.MainHandle
import kotlinx.coroutines.delay

/*
run job after delayTime, then report its start time
 */
suspend fun taskLaunchMain(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    val startTime = System.currentTimeMillis()
    job()
    // startTime is taken after delay, so the delay is excluded from what is reported.
    MainHandle.logIfSlow("Scope launchXCache", startTime)
}
