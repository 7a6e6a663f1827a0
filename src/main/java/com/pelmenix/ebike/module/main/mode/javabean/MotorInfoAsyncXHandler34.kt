/*
 * Adapts a lambda that takes only the throwable into a CoroutineExceptionHandler element, keyed by
 * the key it is given.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MotorInfoAsyncXHandler34(
    key: CoroutineExceptionHandler.Key,
    val handler: (Throwable) -> Unit
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Each call invokes handler once and ignores the context.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handler.invoke(exception)
    }
}
