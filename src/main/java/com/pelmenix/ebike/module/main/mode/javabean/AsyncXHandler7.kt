/*
 * Exception handler element for coroutine contexts that passes every uncaught throwable on to a
 * given one-argument lambda.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class AsyncXHandler7(
    key: CoroutineExceptionHandler.Key ,
    private val handler: (Throwable) -> Unit,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The failing coroutine's context is dropped here, and only the throwable reaches the lambda.
     */
    override fun handleException(context: CoroutineContext, throwable: Throwable) = handler(throwable)
}
