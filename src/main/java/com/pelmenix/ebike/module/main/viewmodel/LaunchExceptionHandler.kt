/*
 * Coroutine context element that a scope can include so uncaught failures reach a plain lambda;
 * the caller supplies the key it registers under.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

// Forwards uncaught coroutine exceptions to the given handler
class LaunchExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val handler: (Throwable) -> Unit
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The context argument is ignored, so handler receives only the throwable.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) = handler(exception)
}
