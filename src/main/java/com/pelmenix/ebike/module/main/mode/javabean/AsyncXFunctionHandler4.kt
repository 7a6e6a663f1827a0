/*
 * Turns a (Throwable) -> Unit callback into a CoroutineExceptionHandler context element that
 * ignores the failing coroutine's context.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Since key can only be CoroutineExceptionHandler.Key, combining this element into a context
 * overrides an earlier exception handler.
 */
class AsyncXFunctionHandler4(
    key: CoroutineExceptionHandler.Key,
    private val handler: (Throwable) -> Unit
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        handler.invoke(exception)
    }
}
