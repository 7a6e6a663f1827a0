/*
 * Acts as a coroutine exception handler built from a lambda that takes only the exception; the
 * coroutine context argument of handleException is ignored.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class DisplayInfoAsyncExceptionHandler13(
    key: CoroutineExceptionHandler.Key,
    val handler: ((exception: Throwable) -> Unit)
) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handler.invoke(exception)
    }
}
