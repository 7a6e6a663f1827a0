/*
 * Wraps a throwable-only lambda as a CoroutineExceptionHandler context element, so it can be added
 * to a coroutine context.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MotorInfoAsyncXHandler31(
    key: CoroutineExceptionHandler.Key,
    val handler: (Throwable) -> Unit
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * The context is discarded here.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handler.invoke(exception)
    }
}
