/*
 * Coroutine exception handler element that hands both the failing coroutine's context and the
 * throwable to a supplied two-argument lambda.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class AsyncXHandlerWithContext47(
    private val handler: (CoroutineContext, Throwable) -> Unit,
    key: CoroutineExceptionHandler.Key,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The argument order is kept as the lambda expects it: context first, then throwable.
     */
    override fun handleException(context: CoroutineContext, throwable: Throwable) = handler(context, throwable)
}
