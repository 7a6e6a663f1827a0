/*
 * Suspends delayTime milliseconds, runs job, then passes its start time to MainHandle.logIfSlow.
 */
package com.pelmenix.ebike.ble.bluetooth.service

import com.welranor.utils.other.MainHandle
import kotlinx.coroutines.delay

/**
 * 延迟后执行任务
 */
private suspend fun launchDelayedTimeoutTask(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    val time = System.currentTimeMillis()
    job()
    MainHandle.logIfSlow("Scope launchXCache", time)
}
