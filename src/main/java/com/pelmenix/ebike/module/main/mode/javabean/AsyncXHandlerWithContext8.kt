/*
 * Coroutine exception handler element that forwards the failing coroutine's context and its
 * throwable, unchanged, to a supplied lambda.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class AsyncXHandlerWithContext8(
    private val handler: (CoroutineContext, Throwable) -> Unit,
    key: CoroutineExceptionHandler.Key ,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The lambda gets both values, so it can read elements such as a name or job from the context.
     */
    override fun handleException(context: CoroutineContext, throwable: Throwable) = handler(context, throwable)


}
