/*
 * Forwards uncaught coroutine exceptions, together with the failing coroutine's context, to a
 * callback.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The callback comes first and the key second, the reverse order of the throwable-only handlers.
 */
class AsyncXHandler2(
    private val handler: (CoroutineContext, Throwable) -> Unit,
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handler(context, exception)
    }
}
