/*
 * A coroutine context element, stored under the given key, that hands each exception it receives
 * to a one-argument callback.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 协程异常处理，把异常转交给handler
 */
class MotorInfoAsyncXHandler10(key: CoroutineExceptionHandler.Key, private val handler: ((Throwable) -> Unit)) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The callback sees the exception alone, because the context parameter is not passed on.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handler.invoke(exception)
    }
}
