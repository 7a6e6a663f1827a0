/*
 * Coroutine exception handler that forwards every uncaught exception to the given handler function
 * and ignores the context; it is registered under the supplied CoroutineExceptionHandler key, so
 * coroutine contexts find it as their handler.
 */
package com.pelmenix.ebike.module.main.utils

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

private class StartBikeBleInfoExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val handler: (Throwable) -> Unit,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) = handler(exception)
}
