/*
 * Suspends for delayTime before running job. A successful run reports its start time to
 * MainHandle.logIfSlow, and a throw skips that call and reaches handle only when handle is a
 * CoroutineExceptionHandler.
 */
package com.pelmenix.ebike.module.main.utils.manage

import com.welranor.utils.other.MainHandle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay

/**
 * 延迟后执行更新 sn 的任务，记录开始时间，异常交给 handle 处理。
 */
suspend fun updateSnDelayedJob(
    delayTime: Long,
    job: suspend () -> Unit,
    handle: CoroutineContext,
    context: CoroutineContext
) {
    delay(delayTime)
    runCatching {
        val start = System.currentTimeMillis()
        job()
        MainHandle.logIfSlow("Scope", start)
    }.exceptionOrNull()?.let {
        // With any other handle, the exception is dropped.
        if (handle is CoroutineExceptionHandler) {
            handle.handleException(context, it)
        }
    }
}
