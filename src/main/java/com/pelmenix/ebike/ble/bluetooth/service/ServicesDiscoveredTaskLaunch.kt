package com.pelmenix.ebike.ble.bluetooth.service

import com.welranor.utils.other.MainHandle
import kotlinx.coroutines.delay

// Waits, runs the job and reports how long it took.
suspend fun launchServicesDiscoveredTask(
    delayTime: Long, job: suspend () -> Unit
) {
    // The wait comes first, so the reported time covers only the job.
    delay(delayTime)
    val start = System.currentTimeMillis()
    job()
    // Skipped if the job throws, so no time is reported for a failed job.
    MainHandle.logIfSlow("Scope launchXCache", start)
}
