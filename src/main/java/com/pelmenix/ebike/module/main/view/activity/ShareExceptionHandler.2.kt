package com.pelmenix.ebike.module.main.view.activity

import kotlinx.coroutines.CoroutineExceptionHandler

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Wraps a lambda as a coroutine exception handler under the given key.
 */
class ShareExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val handler: (Throwable) -> Unit,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Every uncaught exception from the coroutine is passed on to the lambda unchanged.
        handler(exception)
    }
}
