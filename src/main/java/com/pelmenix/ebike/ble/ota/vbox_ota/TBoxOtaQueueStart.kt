/*
 * Runs a suspend job after a delay and logs it if slow.
 */
package com.pelmenix.ebike.ble.ota.vbox_ota

import com.welranor.utils.other.MainHandle
import kotlinx.coroutines.delay

/**
 * 延迟 [delayTime] 后执行任务 [job]，结束后按开始时间记录
 */
suspend fun runTimedJob(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    // Timed after the delay, so only job() counts.
    val time = System.currentTimeMillis()
    job()
    MainHandle.logIfSlow("Scope launchXCache", time)
}
