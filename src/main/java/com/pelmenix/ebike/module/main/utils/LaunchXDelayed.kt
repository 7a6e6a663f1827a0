/*
 * Waits the given time, runs a job, logs it if it was slow, and passes any thrown error to the
 * context's exception handler.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.utils.other.MainHandle

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay

/**
 * 延时执行任务，异常交给 CoroutineExceptionHandler 处理
 */
suspend fun launchXDelayed(delayTime: Long, job: suspend () -> Unit,
                                  ctx: CoroutineContext, cc: CoroutineContext) {
    // The delay sits outside the try, so its exceptions reach the caller directly.
    delay(delayTime)
    try {
        val t = System.currentTimeMillis()
        job()
        MainHandle.logIfSlow("Scope", t)
    } catch (e: Throwable) {
        // If ctx is not an exception handler, the error is dropped without a trace.
        if (ctx is CoroutineExceptionHandler) {
            ctx.handleException(cc, e)
        }
    }

}
