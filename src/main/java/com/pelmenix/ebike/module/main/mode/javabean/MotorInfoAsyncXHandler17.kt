/*
 * A coroutine context element, keyed by the handler key it receives, that relays the coroutine
 * context and the exception to a two-argument callback.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 协程异常处理，把上下文和异常转交给handler
 */
class MotorInfoAsyncXHandler17(
    private val handler: ((CoroutineContext, Throwable) -> Unit),
    key: CoroutineExceptionHandler.Key
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * If the callback throws, that exception escapes handleException.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handler.invoke(context, exception)
    }
}
