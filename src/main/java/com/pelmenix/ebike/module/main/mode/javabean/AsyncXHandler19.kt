/*
 * Reports uncaught coroutine exceptions to a callback that sees only the throwable, not the
 * context.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Registered under the given key, so a context lookup by CoroutineExceptionHandler's key returns
 * this element.
 */
class AsyncXHandler19(
    key: CoroutineExceptionHandler.Key,
    private val handler: (Throwable) -> Unit
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handler(exception)
    }
}
