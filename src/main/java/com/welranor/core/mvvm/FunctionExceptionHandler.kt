/*
 * Adapts a callback that takes only the exception into a CoroutineExceptionHandler context
 * element; the coroutine context given to handleException is dropped.
 */
package com.welranor.core.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class FunctionExceptionHandler(
    private val handler: (Throwable) -> Unit
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handler.invoke(exception)
    }
}
