/*
 * Adapts a lambda taking only a Throwable into a CoroutineExceptionHandler element stored under
 * key; the coroutine context given to handleException is dropped.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class BatteryInfoAsyncXExceptionHandler7(
    key: CoroutineExceptionHandler.Key,
    private val handler: (Throwable) -> Unit
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) = handler(exception)
}
