/*
 * When invoked with a LifecycleOwner, builds a context on the thread pool dispatcher with the
 * chosen error handler, launches the delayed job in the owner's lifecycleScope, and passes the Job
 * to onStart.
 */
package com.welranor.core.mvvm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welranor.core.BaseUtils
import com.welranor.utils.other.coroutines.threadPoolDispatcher
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class LaunchThreadPollLifecycle(
    private val context: CoroutineContext,
    private val onError: ((Throwable) -> Unit)?,
    private val onErrorContext: ((CoroutineContext, Throwable) -> Unit)?,
    private val delayTime: Long,
    private val job: suspend () -> Unit,
    private val onStart: ((Job) -> Unit)?
) : (LifecycleOwner) -> Unit {
    override fun invoke(it: LifecycleOwner) {
        // The thread pool dispatcher is the left operand, so a dispatcher inside context overrides
        // it.
        var handleContext = threadPoolDispatcher() + context
        if (onError != null) {
            handleContext += FunctionExceptionHandler(onError)
        }
        if (onErrorContext != null) {
            handleContext += ContextExceptionHandler(onErrorContext)
        }
        //未设置异常处理时使用全局默认的
        if (handleContext[CoroutineExceptionHandler] == null) {
            BaseUtils.coroutineExceptionHandler?.let {
                handleContext += it
            }
        }
        val scopeContext = handleContext
        val launch = it.lifecycleScope.launch(scopeContext) {
            launchThreadPollAfterDelay(delayTime, job)
        }
        // onStart receives the Job right after launch, while the delay is still pending, so
        // callers can cancel or join it.
        onStart?.invoke(launch)
    }
}
