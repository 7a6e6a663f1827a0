/*
 * Exception handler element for coroutine contexts that reports each uncaught failure, together
 * with its coroutine context, to a given lambda.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class AsyncXHandlerWithContext5(
    private val handler: (CoroutineContext, Throwable) -> Unit,
    key: CoroutineExceptionHandler.Key,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The call delegates directly, so anything the lambda throws comes out of handleException.
     */
    override fun handleException(context: CoroutineContext, throwable: Throwable) = handler(context, throwable)


}
