/*
 * Adapts a lambda to the coroutine exception handler interface under the given key; each failure
 * passed to handleException reaches the lambda together with its coroutine context.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class DisplayInfoAsyncExceptionHandler11(
    val handler: ((context: CoroutineContext, exception: Throwable) -> Unit),
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handler.invoke(context, exception)
    }
}
