/*
 * LifecycleOwner extensions that start coroutines through lifecycle-bound helpers in plain, IO,
 * default and thread-pool variants, plus an async variant that returns a Deferred. Each helper
 * hands its job to a start callback. startJob captures that job so the caller receives it as the
 * return value, and the caller's onStart runs right after the capture. launchInViewModel does the
 * same for view models on viewModelScope, installing onError as the exception handler and falling
 * back to the global one.
 */
package com.welranor.core.mvvm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.utils.other.coroutines.defaultDispatcher
import com.welranor.utils.other.coroutines.ioDispatcher
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 绑定生命周期的协程：界面销毁时取消；未设置异常处理时使用 [BaseUtils.coroutineExceptionHandler]
 */
fun LifecycleOwner.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    onError: ((Throwable) -> Unit)? = null,
    onErrorContext: ((CoroutineContext, Throwable) -> Unit)? = null,
    delayTime: Long = 0,
    onStart: ((Job) -> Unit)? = null,
    job: suspend () -> Unit
): Job = startJob { LaunchLifecycle(context, onError, onErrorContext, delayTime, job) { j -> it(j); onStart?.invoke(j) }.invoke(this) }

fun LifecycleOwner.launchIO(
    context: CoroutineContext = EmptyCoroutineContext,
    onError: ((Throwable) -> Unit)? = null,
    onErrorContext: ((CoroutineContext, Throwable) -> Unit)? = null,
    delayTime: Long = 0,
    onStart: ((Job) -> Unit)? = null,
    job: suspend () -> Unit
): Job = startJob { LaunchIOLifecycle(context, onError, onErrorContext, delayTime, job) { j -> it(j); onStart?.invoke(j) }.invoke(this) }

fun LifecycleOwner.launchDefault(
    context: CoroutineContext = EmptyCoroutineContext,
    onError: ((Throwable) -> Unit)? = null,
    onErrorContext: ((CoroutineContext, Throwable) -> Unit)? = null,
    delayTime: Long = 0,
    onStart: ((Job) -> Unit)? = null,
    job: suspend () -> Unit
): Job = startJob { LaunchDefaultLifecycle(context, onError, onErrorContext, delayTime, job) { j -> it(j); onStart?.invoke(j) }.invoke(this) }

fun LifecycleOwner.launchThreadPoll(
    context: CoroutineContext = EmptyCoroutineContext,
    onError: ((Throwable) -> Unit)? = null,
    onErrorContext: ((CoroutineContext, Throwable) -> Unit)? = null,
    delayTime: Long = 0,
    onStart: ((Job) -> Unit)? = null,
    job: suspend () -> Unit
): Job = startJob { LaunchThreadPollLifecycle(context, onError, onErrorContext, delayTime, job) { j -> it(j); onStart?.invoke(j) }.invoke(this) }

/**
 * 绑定生命周期的异步任务，失败时结果为 null
 */
fun LifecycleOwner.async(
    context: CoroutineContext = EmptyCoroutineContext,
    onError: ((Throwable) -> Unit)? = null,
    onErrorContext: ((CoroutineContext, Throwable) -> Unit)? = null,
    delayTime: Long = 0,
    onStart: ((Job) -> Unit)? = null,
    job: suspend () -> Any?
): Deferred<Any?> {
    // Receives the job from the start callback; the cast below treats the job that the async
    // helper starts as a Deferred.
    var started: Job? = null
    AsyncLifecycle(context, onError, onErrorContext, delayTime, job) {
        started = it
        onStart?.invoke(it)
    }.invoke(this)
    @Suppress("UNCHECKED_CAST")
    return started as Deferred<Any?>
}

/**
 * The start lambda must call its callback before it returns; otherwise started is still null and
 * the !! throws a NullPointerException.
 */
private inline fun startJob(start: (((Job) -> Unit)) -> Unit): Job {
    var started: Job? = null
    start { started = it }
    return started!!
}

internal fun BaseViewModel.launchInViewModel(
    context: CoroutineContext,
    onError: ((Throwable) -> Unit)?,
    delayTime: Long,
    job: suspend () -> Unit
): Job {
    var handleContext = context
    // An onError given here replaces any handler already in context, because the right side of
    // plus overrides an element with the same key.
    if (onError != null) handleContext += FunctionExceptionHandler(onError)
    // The global handler is added only when neither context nor onError supplied one, and only if
    // the app has set it.
    if (handleContext[CoroutineExceptionHandler] == null) {
        BaseUtils.coroutineExceptionHandler?.let { handleContext += it }
    }
    // viewModelScope cancels this job when the view model is cleared.
    return viewModelScope.launch(handleContext) { launchAfterDelay(delayTime, job) }
}
