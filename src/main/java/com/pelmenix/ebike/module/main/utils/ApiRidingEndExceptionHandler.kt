/*
 * A coroutine exception handler, stored under the given key, that forwards each uncaught exception
 * to a plain function.
 */
package com.pelmenix.ebike.module.main.utils

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class ApiRidingEndExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val handler: (Throwable) -> Unit,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * The coroutine context is ignored, and only the exception reaches the handler.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        this.handler.invoke(exception)
    }

}
