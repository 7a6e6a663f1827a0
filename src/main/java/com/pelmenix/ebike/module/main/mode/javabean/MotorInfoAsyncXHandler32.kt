/*
 * Wraps a two-argument lambda as a CoroutineExceptionHandler element registered under the supplied
 * key.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MotorInfoAsyncXHandler32(
    val handler: (CoroutineContext, Throwable) -> Unit,
    key: CoroutineExceptionHandler.Key
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * handler gets the given context as well as the exception, so it can read the context's
     * elements.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handler.invoke(context, exception)
    }
}
