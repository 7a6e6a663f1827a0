package com.pelmenix.ebike.module.main.utils

import kotlinx.coroutines.delay

/** 延迟指定时间后执行一次任务。 */
private suspend fun delayedJob(delayTime: Long, job: suspend () -> Any?) {
    // The job runs once, after the full delay, unless cancelled first.
    delay(delayTime)
    job()
}
