/*
 * Adapts a lambda taking context and Throwable into a CoroutineExceptionHandler element stored
 * under key; handleException hands both arguments through unchanged.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class BatteryInfoAsyncXExceptionHandler8(
    private val handler: (CoroutineContext, Throwable) -> Unit,
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) = handler(context, exception)
}
