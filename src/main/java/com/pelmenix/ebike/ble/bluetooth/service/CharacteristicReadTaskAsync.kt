/*
 * Delays, runs and times a suspend job for a characteristic read, returning null on any failure;
 * characteristicReadTaskAsync wraps the class and casts its result back to T?.
 */
package com.pelmenix.ebike.ble.bluetooth.service

import com.welranor.utils.other.MainHandle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

// 读取特征值任务（可异步可延迟）
private class CharacteristicReadTaskAsync(
    private val delayTime: Long,
    private val job: suspend () -> Any?,
    private val handleContext: CoroutineContext,
    private val context: CoroutineContext,
) {
    // 异步执行任务（可异步可延迟）
    suspend fun run(): Any? {
        delay(delayTime) // 延迟指定时间
        // runCatching catches every Throwable, including cancellation thrown inside job, so those
        // cases also end in null.
        return kotlin.runCatching {
            val start = System.currentTimeMillis()
            // 执行具体任务
            val result = job()
            // 记录任务耗时
            MainHandle.logIfSlow("Scope asyncX", start)
            // A null returned by job reaches callers the same way as the null from a failure, so
            // they cannot tell the two apart.
            result
        }.onFailure {
            // 如果任务失败，并且处理上下文是协程异常处理器，则处理异常
            if (handleContext is CoroutineExceptionHandler) {
                handleContext.handleException(context, it)
            }
        }.getOrNull()
    }
}

/**
 * 读取特征值任务的函数形式：等待 [delayTime] 后执行 [job]，失败时交给 [handleContext]（是异常处理器时）并返回 null
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> characteristicReadTaskAsync(
    delayTime: Long,
    job: suspend () -> T,
    handleContext: CoroutineContext,
    context: CoroutineContext
): T? = CharacteristicReadTaskAsync(delayTime, job, handleContext, context).run() as T?
