/*
 * A coroutine context element stored under the given key that forwards each exception, together
 * with the failing coroutine's context, unchanged to the stored handler function.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * CoroutineExceptionHandler : 异常处理类
 */
class AsyncXContextHandler35(
    val handler: (CoroutineContext, t: Throwable) -> Unit,
    value: CoroutineExceptionHandler.Key
) :
    AbstractCoroutineContextElement(value),
    CoroutineExceptionHandler {
    //处理异常
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Anything the function throws propagates out of handleException.
        handler(context, exception)
    }
}
