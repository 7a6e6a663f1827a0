/*
 * Wraps a callback as a CoroutineExceptionHandler context element that forwards both the failing
 * coroutine's context and the exception; adding it replaces any handler already present.
 */
package com.welranor.core.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ContextExceptionHandler(
    private val handler: (CoroutineContext, Throwable) -> Unit
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handler.invoke(context, exception)
    }
}
