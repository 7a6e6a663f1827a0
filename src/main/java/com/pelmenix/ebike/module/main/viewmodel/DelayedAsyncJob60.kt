/*
 * Runs job after a delay and returns its string, or null on failure, passing the failure to
 * handleContext when it is a CoroutineExceptionHandler.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 以下是延迟执行异步任务的辅助方法。
 * 当 delay  阶段被 cancel 时 抛出的 [CancellationException]
 * 会往上传递。
 */
internal suspend fun CoroutineScope.delayedAsyncJob60(
    delayTime: Long,
    job: suspend () -> String,
    handleContext: CoroutineContext
): String? {
    delay(delayTime)
    val result = runCatching {
        job()
    }
    /** 对 CoroutineExceptionHandler 而言，这里旁路地处理异常，
     * 而不是依赖抛出异常的形式交给顶层处理
     * */
    (handleContext as? CoroutineExceptionHandler)?.handleException(coroutineContext, result.exceptionOrNull() ?: return result.getOrNull())
    // Reached only after a failure, so it yields null; with no handler, the exception is dropped.
    return result.getOrNull()
}
