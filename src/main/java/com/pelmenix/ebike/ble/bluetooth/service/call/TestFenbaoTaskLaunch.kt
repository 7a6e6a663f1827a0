/*
 * Suspends for the given delay, then runs the job and passes its start time to
 * MainHandle.logIfSlow with a fixed label.
 */
package com.pelmenix.ebike.ble.bluetooth.service.call

import com.welranor.utils.other.MainHandle
import kotlinx.coroutines.delay

/**
 * 延迟 [delayTime] 毫秒后执行 [job]
 */
suspend fun testFenbaoTaskLaunch(
    delayTime: Long,
    job: suspend () -> Unit
) {
    delay(delayTime)
    val start = System.currentTimeMillis()
    job.invoke()
    MainHandle.logIfSlow("Scope launchXCache", start)
}
