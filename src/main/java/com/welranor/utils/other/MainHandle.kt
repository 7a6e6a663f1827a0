/*
 * Runs code on the main thread through one lazily created Handler on the main Looper. Blocks
 * posted through post and postDelayed are wrapped, so the optional monitor sees the block's class
 * name and the time it was posted. runOnMain and callOnMain run inline when already on the main
 * thread. The IfAlive variants check the owner's lifecycle when the block actually runs.
 */
package com.welranor.utils.other

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * 主线程执行
 */
object MainHandle {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 主线程任务执行时的监听（任务说明、投递时间），调试用
     */
    private var monitor: ((message: String, time: Long) -> Unit)? = null

    /**
     * 设置主线程任务执行时的监听
     */
    fun setTaskMonitor(listener: ((message: String, time: Long) -> Unit)?) {
        monitor = listener
    }

    /**
     * 当前是否是主线程
     */
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    /**
     * 检查是否在主线程，不在时记录警告
     */
    fun checkMainThread() {
        if (!isMainThread()) LogUtils.w("不在主线程执行：${Thread.currentThread().name}")
    }

    /**
     * The time is captured at posting, not at running. The monitor can therefore measure queue
     * delay as now minus time.
     */
    private fun wrap(block: () -> Unit): Runnable {
        val time = System.currentTimeMillis()
        return Runnable {
            monitor?.invoke(block.javaClass.name, time)
            block()
        }
    }

    /**
     * 投递到主线程执行
     */
    fun post(block: () -> Unit) {
        handler.post(wrap(block))
    }

    /**
     * 延迟 delayMillis 毫秒在主线程执行
     */
    fun postDelayed(delayMillis: Long, block: () -> Unit) {
        handler.postDelayed(wrap(block), delayMillis)
    }

    /**
     * 在主线程执行：已经在主线程时立即执行，否则投递
     */
    fun runOnMain(block: () -> Unit) {
        if (isMainThread()) block() else post(block)
    }

    /**
     * 在主线程执行并返回结果：已经在主线程时直接执行，否则投递并等待执行完
     */
    fun <T> callOnMain(block: () -> T): T {
        // Running inline is required here, because posting from the main thread and then waiting
        // would block the very thread that has to run the task.
        if (isMainThread()) return block()
        val task = java.util.concurrent.FutureTask(block)
        // The task is posted without wrap, so the monitor does not see it.
        handler.post(task)
        return try {
            // Blocks the caller until the main thread has run the task. An exception from block is
            // unwrapped from ExecutionException and rethrown as it was.
            task.get()
        } catch (e: java.util.concurrent.ExecutionException) {
            throw e.cause ?: e
        }
    }

    /**
     * 延迟 delayMillis 毫秒在主线程执行，owner 已销毁时不执行
     */
    fun postDelayedIfAlive(owner: LifecycleOwner, delayMillis: Long, block: () -> Unit) {
        postDelayed(delayMillis) {
            // The lifecycle is checked when the delay expires, not when the block is posted. A
            // block scheduled while the owner was alive is dropped if the owner has since been
            // destroyed.
            if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) block()
        }
    }

    /**
     * 在主线程执行，owner 已销毁时不执行
     */
    fun runOnMainIfAlive(owner: LifecycleOwner, block: () -> Unit) {
        runOnMain {
            if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) block()
        }
    }

    /**
     * 从 start 到现在耗时超过一帧时记录
     */
    fun logIfSlow(tag: String, start: Long) {
        val time = System.currentTimeMillis() - start
        // 16 ms is roughly one frame at 60 Hz. For example, a start 20 ms ago logs, while one 10
        // ms ago does not.
        if (time > 16) LogUtils.d("$tag 耗时：$time ms, isMain:${isMainThread()}")
    }
}
