/*
 * Waits a given time and then runs a suspend job. The start time is passed to
 * MainHandle.logIfSlow. Any error the job throws becomes a null result.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.utils.other.MainHandle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay

/**
 * 延迟执行任务并记录耗时，异常交给异常处理器，失败时返回 null
 */
private suspend fun ridingReportTask(
    delayTime: Long,
    job: suspend () -> Any,
    handle: CoroutineContext,
    loge: CoroutineContext
): Any? {
    // The delay is outside the try block, so a cancellation during the wait propagates instead of
    // returning null.
    delay(delayTime)
    return try {
        val t = System.currentTimeMillis()
        val r = job()
        MainHandle.logIfSlow("Scope asyncX", t)
        r
    } catch (e: Throwable) {
        (handle as? CoroutineExceptionHandler)?.handleException(loge, e)
        null
    }
}
