/*
 * A coroutine exception handler stored in a context under the given key that passes only the
 * throwable to the stored function.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * CoroutineExceptionHandler : 异常处理类
 */
class AsyncXExceptionHandler43(
    value: CoroutineExceptionHandler.Key,
    private val handler: (t: Throwable) -> Unit
) :
    AbstractCoroutineContextElement(value),
    CoroutineExceptionHandler {
    //处理异常
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The context argument is dropped, so the callback never sees it.
        handler(exception)
    }
}
