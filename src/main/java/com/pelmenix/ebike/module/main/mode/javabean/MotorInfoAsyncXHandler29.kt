/*
 * A coroutine exception handler that passes both the coroutine context and the exception to the
 * handler lambda.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MotorInfoAsyncXHandler29(
    val handler: (CoroutineContext, Throwable) -> Unit,
    key: CoroutineExceptionHandler.Key
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Both arguments are passed through unchanged.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handler.invoke(context, exception)
    }
}
