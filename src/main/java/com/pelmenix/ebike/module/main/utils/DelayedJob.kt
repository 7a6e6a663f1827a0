/*
 * Both helpers suspend for delayTime ms and then run the job once. The internal overload also
 * times the job with MainHandle.logIfSlow and hands any Throwable to handleContext, passing
 * context along.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.utils.other.MainHandle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

/** 延迟指定时间后执行一次任务。 */
private suspend fun delayedJob(delayTime: Long, job: suspend () -> Any?) {
    delay(delayTime)
    job()
}

internal suspend fun delayedJob(
    delayTime: Long,
    job: suspend () -> Unit,
    handleContext: CoroutineContext,
    context: CoroutineContext,
) {
    delay(delayTime)
    // Nothing propagates to the caller. If handleContext is not a CoroutineExceptionHandler, the
    // error is dropped.
    try {
        val startTime = System.currentTimeMillis()
        job()
        MainHandle.logIfSlow("Scope", startTime)
    } catch (e: Throwable) {
        (handleContext as? CoroutineExceptionHandler)?.handleException(context, e)
    }
}
