/*
 * Waits delayTime milliseconds, then runs job; cancelling during the wait skips job.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlinx.coroutines.delay

/**
 * 延迟执行数据读取任务。
 */
internal suspend fun runGetDataAfterDelay(
    delayTime: Long,
    job: suspend () -> Unit,
) {
    delay(delayTime)
    job()
}
