package com.pelmenix.ebike.ble.utils.ota.simple

import com.welranor.utils.other.MainHandle
import kotlinx.coroutines.delay

/*
run job after delayTime, then report its start time
 */
suspend fun taskLaunch(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    val startTime = System.currentTimeMillis()
    job()
    // The reported start time comes after the delay, so it covers only the job's own run.
    MainHandle.logIfSlow("Scope launchXCache", startTime)
}
