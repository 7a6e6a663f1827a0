/*
 * Coroutine context element acting as an exception handler that forwards each uncaught throwable
 * to a supplied lambda.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class AsyncXHandler46(
    key: CoroutineExceptionHandler.Key,
    private val handler: (Throwable) -> Unit,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The context argument is ignored, so the lambda receives only the throwable.
     */
    override fun handleException(context: CoroutineContext, throwable: Throwable) = handler(throwable)
}
