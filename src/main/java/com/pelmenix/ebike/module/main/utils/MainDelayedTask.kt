package com.pelmenix.ebike.module.main.utils

import com.welranor.utils.other.MainHandle
import kotlinx.coroutines.delay

/**
 * Waits delayTime, runs job, then reports the start time to MainHandle.logIfSlow under the "Scope
 * launchXCache" tag.
 */
private class MainDelayedTask(private val delayTime: Long, private val job: suspend () -> Unit) {
    suspend fun run() {
        delay(delayTime)
        val now = System.currentTimeMillis()
        job()
        MainHandle.logIfSlow("Scope launchXCache", now)
    }
}
