/*
 * Wraps a lambda that takes only a Throwable as a CoroutineExceptionHandler element under the
 * given key.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 异步任务的异常处理回调
 */
class AsyncXHandler25(key: CoroutineExceptionHandler.Key, private val handler: (Throwable) -> Unit) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The context argument is ignored, so handler sees only the exception.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) = handler(exception)
}
