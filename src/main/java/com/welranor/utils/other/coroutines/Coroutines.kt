/*
 * Wraps kotlinx.coroutines with app-wide defaults. A global CoroutineExceptionHandler is added to
 * launches whose context has none, but only if it has been set. Named accessors cover the standard
 * dispatchers and a private four-thread pool. taskLaunch functions start lifecycle-free jobs in
 * GlobalScope. The launchX and asyncX scope extensions add an optional start delay and a per-call
 * error callback.
 */
package com.welranor.utils.other.coroutines

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 协程工具：全局默认异常处理、调度器、不绑定生命周期的任务
 */

/** 全局默认的协程异常处理，由应用启动时 setDefaultExceptionHandler() 设置 */
private var defaultExceptionHandler: CoroutineExceptionHandler? = null

/** 线程池调度器，给长时间阻塞的任务用 */
private val threadPool: CoroutineDispatcher by lazy {
    // Four daemon threads, so they never keep the JVM alive. They are created on first use, and
    // this file never shuts them down.
    Executors.newFixedThreadPool(4) { r -> Thread(r, "welranor-pool").apply { isDaemon = true } }
        .asCoroutineDispatcher()
}

/**
 * 设置全局默认的协程异常处理
 */
fun setDefaultExceptionHandler(handler: CoroutineExceptionHandler?) {
    // Stored in a plain variable that is read at each launch. Only launches made after this call
    // pick up the new handler.
    defaultExceptionHandler = handler
}

/**
 * 全局默认的协程异常处理，未设置时为 null
 */
fun getDefaultExceptionHandler(): CoroutineExceptionHandler? = defaultExceptionHandler

/**
 * IO dispatcher for blocking work.
 */
fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO

/**
 * Default dispatcher for CPU-bound work.
 */
fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

/**
 * The shared four-thread pool.
 */
fun threadPoolDispatcher(): CoroutineDispatcher = threadPool

/** 主线程调度器 */
fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main

/** 主线程调度器（立即执行） */
fun mainImmediateDispatcher(): CoroutineDispatcher = Dispatchers.Main.immediate

/** 主线程上下文 */
fun mainContext(): CoroutineContext = Dispatchers.Main

/** 加上全局异常处理（上下文里没有时） */
private fun CoroutineContext.withDefaultHandler(): CoroutineContext {
    // An existing handler in the context is kept. The global one is added only when none is
    // present and one has been set. For example, EmptyCoroutineContext plus a set global handler
    // yields just that handler.
    val handler = defaultExceptionHandler
    return if (this[CoroutineExceptionHandler] == null && handler != null) this + handler else this
}

/**
 * 新建一个独立的作用域（子任务失败互不影响），默认在主线程
 */
fun newScope(context: CoroutineContext = Dispatchers.Main): CoroutineScope =
    CoroutineScope(SupervisorJob() + context)

/** 新建一个 IO 线程上的独立作用域 */
fun newIoScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/** 新建一个主线程上的独立作用域 */
fun newMainScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

/** 取消作用域里正在执行的全部任务，作用域本身还能继续用 */
fun CoroutineScope.cancelJobs() {
    // cancelChildren cancels the jobs but not the scope's own Job, so new launches still work. A
    // scope without a Job has no children to cancel.
    coroutineContext.cancelChildren()
}

/** 作用域是否已经不可用（被取消） */
fun CoroutineScope.isCancelled(): Boolean = !isActive

/** 在 IO 线程执行，返回结果 */
suspend fun <T> withContextIO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

/** 在主线程执行，返回结果 */
suspend fun <T> withContextMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

/** 在默认线程池执行，返回结果 */
suspend fun <T> withContextDefault(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Default, block)

/**
 * Shared by the taskLaunch functions. The job runs in GlobalScope, so it is bound to no lifecycle
 * and stops only when it completes or is cancelled. Elements in context are added after the
 * dispatcher, so a dispatcher passed in context overrides it.
 */
private fun launchIn(
    dispatcher: CoroutineContext,
    context: CoroutineContext,
    delayTime: Long,
    job: suspend CoroutineScope.() -> Unit
): Job = GlobalScope.launch((dispatcher + context).withDefaultHandler()) {
    // A delay of zero or less starts at once. delay is cancellable, so cancelling the returned Job
    // during the wait skips job entirely.
    if (delayTime > 0) delay(delayTime)
    job()
}

/**
 * 不绑定生命周期的任务（主线程），delayTime 毫秒后执行
 */
fun taskLaunch(
    delayTime: Long = 0,
    context: CoroutineContext = EmptyCoroutineContext,
    job: suspend CoroutineScope.() -> Unit
): Job = launchIn(Dispatchers.Main, context, delayTime, job)

/**
 * Same as taskLaunch: it runs on the main thread.
 */
fun taskLaunchMain(
    delayTime: Long = 0,
    context: CoroutineContext = EmptyCoroutineContext,
    job: suspend CoroutineScope.() -> Unit
): Job = launchIn(Dispatchers.Main, context, delayTime, job)

/**
 * Runs on the IO dispatcher, for blocking file or network work.
 */
fun taskLaunchIO(
    delayTime: Long = 0,
    context: CoroutineContext = EmptyCoroutineContext,
    job: suspend CoroutineScope.() -> Unit
): Job = launchIn(Dispatchers.IO, context, delayTime, job)

/**
 * Runs on the four-thread pool. At most four such blocks execute at the same moment, and the rest
 * wait for a free thread.
 */
fun taskLaunchThreadPoll(
    delayTime: Long = 0,
    context: CoroutineContext = EmptyCoroutineContext,
    job: suspend CoroutineScope.() -> Unit
): Job = launchIn(threadPool, context, delayTime, job)

/**
 * 不绑定生命周期的异步任务（IO 线程），失败时结果为异常
 */
fun <T> taskAsync(
    context: CoroutineContext = EmptyCoroutineContext,
    job: suspend CoroutineScope.() -> T
): Deferred<T> = GlobalScope.async((Dispatchers.IO + context).withDefaultHandler(), block = job)

/** exception 不为 null 时作为异常处理，否则上下文里没有时用全局默认的 */
private fun CoroutineContext.withHandler(exception: ((Throwable) -> Unit)?): CoroutineContext =
    if (exception != null) this + CoroutineExceptionHandler { _, e -> exception(e) } else withDefaultHandler()

/**
 * 在作用域里启动，delayTime 毫秒后执行；异常交给 exception，未设置时使用全局默认的
 */
fun CoroutineScope.launchX(
    context: CoroutineContext = EmptyCoroutineContext,
    delayTime: Long = 0,
    exception: ((Throwable) -> Unit)? = null,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    job: suspend CoroutineScope.() -> Unit
): Job = launch(context.withHandler(exception), start) {
    // A CoroutineExceptionHandler takes effect only when this coroutine is top-level or the child
    // of a SupervisorJob, as in newScope. Inside a plain Job, the failure propagates to the parent
    // instead.
    if (delayTime > 0) delay(delayTime)
    job()
}

/**
 * 在作用域里异步执行，delayTime 毫秒后执行；异常交给 exception，未设置时使用全局默认的
 */
fun <T> CoroutineScope.asyncX(
    context: CoroutineContext = EmptyCoroutineContext,
    delayTime: Long = 0,
    exception: ((Throwable) -> Unit)? = null,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    job: suspend CoroutineScope.() -> T
): Deferred<T> = async(context.withHandler(exception), start) {
    if (delayTime > 0) delay(delayTime)
    try {
        job()
    } catch (e: Throwable) {
        // async keeps a failure in the Deferred rather than passing it to a handler, so exception
        // is called here directly. The rethrow still fails the Deferred, so await sees the error.
        // Cancellation is excluded because it means stopping, not failure.
        if (e !is CancellationException) exception?.invoke(e)
        throw e
    }
}

/**
 * 在新的作用域里执行并等待结果，作用域随之结束
 */
suspend fun <T> runInScope(block: suspend CoroutineScope.() -> T): T =
    kotlinx.coroutines.coroutineScope(block)
