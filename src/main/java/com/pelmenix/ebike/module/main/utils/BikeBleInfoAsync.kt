/*
 * Runs bleInfoJob as an async coroutine in the given scope, with a context that always includes a
 * coroutine exception handler. Any failure inside the job is caught, so the returned Deferred
 * completes with null instead of failing. The job's run time is passed to MainHandle.logIfSlow.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.utils.other.MainHandle
import com.welranor.utils.other.coroutines.getDefaultExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 车辆 BLE 信息异步加载任务。
 *
 * 该任务只负责 Scope 和协程异常上下文；具体工作在 [bleInfoJob] 内完成。
 */
private fun EBikeManage.startBikeBleInfoAsync(scope: CoroutineScope): Deferred<Any?> {
    val bleInfoErrorHandler = CoroutineExceptionHandler { _, _ -> }
    val context: CoroutineContext = EmptyCoroutineContext
    val handlerContext = context + bleInfoErrorHandler
    // 没有异常处理器时使用全局默认处理器
    val finalContext = if (handlerContext[CoroutineExceptionHandler] != null) {
        handlerContext
    } else {
        getDefaultExceptionHandler()?.let { handlerContext + it } ?: handlerContext
    }
    // The Deferred yields bleInfoJob's result, or null if it threw, so callers cannot tell a
    // failure from a genuine null result.
    return scope.async(finalContext) {
        delay(0)
        // runCatching catches every Throwable from bleInfoJob, cancellation included.
        runCatching {
            val start = System.currentTimeMillis()
            val result = bleInfoJob()
            MainHandle.logIfSlow("Scope asyncX", start)
            result
        }.onFailure {
            if (finalContext is CoroutineExceptionHandler) {
                finalContext.handleException(context, it)
            }
        }.getOrNull()
    }
}
