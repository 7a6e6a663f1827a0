/*
 * Waits delayTime milliseconds, then runs job and passes its run time to MainHandle.logIfSlow.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.utils.other.MainHandle
import kotlinx.coroutines.delay

//延迟任务
private suspend fun ridingStopTaskLaunch(
    delayTime: Long,
    job: suspend () -> Unit,
) {
    delay(delayTime)
    // Read after the delay, so only the job's own time is measured.
    val start = System.currentTimeMillis()
    job.invoke()
    MainHandle.logIfSlow("Scope launchXCache", start)
}
