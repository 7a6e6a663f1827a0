/*
 * Turns an HttpUiHandle into a CoroutineExceptionHandler, so an uncaught failure in a request
 * coroutine is printed, shown through showError with a service-error icon, and then ends the
 * request with postTimeOut. toCoroutineContext returns the same handler as a coroutine context.
 */
@file:JvmName("HttpUiHandleKt")

package com.pelmenix.ebike.libcore.utils.http

import com.welranor.loadswitch.ContextData
import com.welranor.okhttputils.http.HttpException
import com.pelmenix.ebike.libcore.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Create and configure handler
 */
fun HttpUiHandle.createExceptionHandler(): CoroutineExceptionHandler {
    // Extending AbstractCoroutineContextElement with the CoroutineExceptionHandler key lets the
    // object sit in a coroutine context as its handler.
    return object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            // A HttpHandelResultException shows its inner exception's message and code without a
            // toast. An HttpException follows showError's default toast rules. Anything else shows
            // its message, or an empty string, with a fixed code.
            when (exception) {
                is HttpHandelResultException -> {
                    this@createExceptionHandler.showError(
                        ContextData(
                            exception.exception.message,
                            exception.exception.code,
                            R.drawable.material_service_error
                        ),
                        isShowToast = false
                    )
                }
                is HttpException -> {
                    this@createExceptionHandler.showError(
                        ContextData(
                            exception.message,
                            exception.code,
                            R.drawable.material_service_error
                        )
                    )
                }
                else -> {
                    this@createExceptionHandler.showError(
                        ContextData(
                            exception.message ?: "",
                            100100,
                            R.drawable.material_service_error
                        )
                    )
                }
            }
            // Runs after every branch, re-enabling views and dismissing the spinner just as a
            // timeout would.
            this@createExceptionHandler.postTimeOut()
        }
    }
}

/**
 * 协程上下文：请求出错时由这个handle显示错误并结束加载
 */
fun HttpUiHandle.toCoroutineContext(): CoroutineContext = createExceptionHandler()
