package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 异步任务的异常处理回调
 */
class AsyncXHandler2(private val handler: (context: CoroutineContext, exception: Throwable) -> Unit, key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Passes both the failing coroutine's context and the exception to the callback, registered
     * under whichever key is supplied.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) = handler(context, exception)
}
