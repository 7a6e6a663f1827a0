/*
 * Suspends delayTime milliseconds before running job; a zero or negative delay runs it at once.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 延迟初始化
 */
suspend fun CoroutineScope.launchOnCreateAfterDelay(
    delayTime: Long,
    job: suspend () -> Unit
) {
    delay(delayTime)
    job()
}
