/*
 * When called with a LifecycleOwner, builds a context from the given one plus an error handler,
 * starts the delayed job with async in the owner's lifecycleScope, and hands the Deferred to
 * onStart.
 */
package com.welranor.core.mvvm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welranor.core.BaseUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

internal class AsyncLifecycle(
    private val context: CoroutineContext,
    private val onError: ((Throwable) -> Unit)?,
    private val onErrorContext: ((CoroutineContext, Throwable) -> Unit)?,
    private val delayTime: Long,
    private val job: suspend () -> Any?,
    private val onStart: ((Job) -> Unit)?
) : (LifecycleOwner) -> Unit {
    override fun invoke(it: LifecycleOwner) {
        var handleContext = context
        if (onError != null) {
            handleContext += FunctionExceptionHandler(onError)
        }
        if (onErrorContext != null) {
            // Both handlers use the CoroutineExceptionHandler key, so when both callbacks are set
            // this one replaces the function handler.
            handleContext += ContextExceptionHandler(onErrorContext)
        }
        //未设置异常处理时使用全局默认的
        if (handleContext[CoroutineExceptionHandler] == null) {
            BaseUtils.coroutineExceptionHandler?.let {
                handleContext += it
            }
        }
        val scopeContext = handleContext
        // The same context is passed down so asyncAfterDelay can report a caught failure to its
        // handler.
        val async = it.lifecycleScope.async(scopeContext) {
            asyncAfterDelay(delayTime, job, scopeContext)
        }
        onStart?.invoke(async)
    }
}
