/*
 * Result-returning form of the delayed task: it waits, runs the job, logs slow runs and hands
 * errors to ctx when ctx is an exception handler.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.utils.other.MainHandle

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay

/**
 * 延时执行任务并返回结果，异常交给 CoroutineExceptionHandler 处理并返回 null
 */
suspend fun <T>taskAsyncDelayed(delayTime: Long, job: suspend () -> T,
                                ctx: CoroutineContext, cc: CoroutineContext): T? {
    delay(delayTime)
    return try {
        val t = System.currentTimeMillis()
        val result = job()
        MainHandle.logIfSlow("Scope asyncX", t)
        result
    } catch (e: Throwable) {
        if (ctx is CoroutineExceptionHandler) {
            ctx.handleException(cc, e)
        }
        // Every thrown error yields null whether or not ctx handled it, so for a nullable T a
        // failure looks the same as a job that returned null.
        null
    }
}
