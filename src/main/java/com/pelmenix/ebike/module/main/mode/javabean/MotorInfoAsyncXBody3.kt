/*
 * Returns a suspend block that delays, runs job and returns its result. Any throw from job becomes
 * null.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.MainHandle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

fun MotorInfoAsyncXBody3(
    delayTime: Long,
    job: suspend () -> Any?,
    handleContext: CoroutineContext,
    context: CoroutineContext
): suspend CoroutineScope.() -> Any? = {
    //延时
    delay(delayTime)
    runCatching {
        //统计下时间
        val start = System.currentTimeMillis()
        //运行
        val result = job()
        //统计下时间
        MainHandle.logIfSlow("Scope asyncX", start)
        // A job that returns null looks the same to callers as one that failed.
        result
    }.onFailure {
        // The throwable and context reach handleContext only when it is an exception handler.
        if (handleContext is CoroutineExceptionHandler) {
            handleContext.handleException(context, it)
        }
    }.getOrNull()
}
