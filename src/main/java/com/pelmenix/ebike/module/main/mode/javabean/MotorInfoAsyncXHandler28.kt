/*
 * A coroutine exception handler that forwards each exception to the handler lambda and drops the
 * coroutine context.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The element is stored in a context under the given key.
 */
class MotorInfoAsyncXHandler28(
    key: CoroutineExceptionHandler.Key,
    val handler: (Throwable) -> Unit
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handler.invoke(exception)
    }
}
