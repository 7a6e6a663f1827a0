/*
 * Wraps a lazily created toolbar button view whose clicks go through performClick. performClick
 * drops clicks that come closer together than clickInterval and passes the listener the action's
 * current position from toolBar.indexOf. Subclasses supply the view, and setters return the same
 * action for chaining.
 */
package com.welranor.supertoobar

import android.os.SystemClock
import android.util.SparseArray
import android.view.View

/**
 * 标题栏右侧的一个按钮，由 [SuperToolBar.addAction] 加到标题栏
 *
 * 点击回调的参数是按钮在标题栏中的序号和按钮本身
 */
abstract class Action(val toolBar: SuperToolBar) {

    private var clickListener: ((Int, Action) -> Unit)? = null
    private var clickInterval = 0L
    private var lastClickTime = 0L
    private val tags = SparseArray<Any?>()

    /** 按钮的View，第一次取时创建 */
    val view: View by lazy {
        createView().also { v ->
            v.setOnClickListener { performClick() }
        }
    }

    /** 创建按钮的View */
    protected abstract fun createView(): View

    /** 设置点击回调 */
    fun onActionClick(listener: (Int, Action) -> Unit): Action {
        clickListener = listener
        return this
    }

    /** 两次点击的最小间隔(ms)，间隔内的点击被忽略 */
    fun setClickInterval(interval: Long): Action {
        clickInterval = interval
        return this
    }

    /** 存一个值 */
    fun setTag(key: Int, value: Any?): Action {
        tags.put(key, value)
        return this
    }

    /** 取存的值 */
    fun getTag(key: Int): Any? = tags.get(key)

    /** 建好按钮（创建View），返回自身 */
    fun build(): Action {
        // Reading view forces its creation and click wiring.
        view
        return this
    }

    /** 模拟一次点击 */
    fun performClick() {
        val now = SystemClock.uptimeMillis()
        // The first click always passes. With a 500 ms interval, a click 300 ms after the last
        // accepted one is ignored and does not restart the interval.
        if (clickInterval > 0 && lastClickTime != 0L && now - lastClickTime < clickInterval) return
        lastClickTime = now
        // The index is -1 when this action was never added to toolBar.
        clickListener?.invoke(toolBar.indexOf(this), this)
    }
}
