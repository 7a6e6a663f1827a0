/*
 * Exposes a (CoroutineContext, Throwable) -> Unit callback as a CoroutineExceptionHandler so it
 * can be added to a coroutine context.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Constructed with CoroutineExceptionHandler.Key, so at most one such handler is held in any
 * context.
 */
class AsyncXLambdaHandler5(
    private val handler: (CoroutineContext, Throwable) -> Unit,
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // The callback receives the same context and exception that the coroutine machinery passes
        // in.
        handler.invoke(context, exception)
    }
}
