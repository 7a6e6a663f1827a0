/*
 * Wraps a lambda that takes only the exception as a coroutine exception handler and ignores the
 * context.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The element is stored under whichever key the caller supplies.
 */
class AsyncXExceptionHandler7(
    key: CoroutineExceptionHandler.Key,
    private val handler: (Throwable) -> Unit,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handler(exception)
    }
}
