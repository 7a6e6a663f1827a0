/*
 * Shows toasts from any thread by posting the work to the main thread through MainHandle. Only one
 * toast is kept at a time: a new one cancels the previous one held in last, and cancel clears it.
 * Every entry point builds a Builder, whose show applies the shared gravity and picks a short or
 * long length.
 */
package com.welranor.utils.ui.modal

import android.app.Activity
import android.view.Gravity
import android.widget.Toast
import com.welranor.utils.AppUtils
import com.welranor.utils.other.MainHandle

/**
 * 提示消息（Toast），可从任意线程调用
 */
object SuperToast {

    /**
     * Shared by all toasts and read each time one is shown, so setGravity affects only toasts
     * shown after it.
     */
    private var gravity = Gravity.BOTTOM

    /** 上一条提示，新的提示显示时关闭它 */
    private var last: Toast? = null

    /**
     * 设置全局的显示位置
     */
    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun show(msg: CharSequence?) = create(msg).show()

    /**
     * success, showWarning and showError show the same plain toast as show.
     */
    fun success(msg: CharSequence?) = create(msg).show()

    fun showWarning(msg: CharSequence?) = create(msg).show()

    fun showError(msg: CharSequence?) = create(msg).show()

    /**
     * 在这个界面显示（界面已关闭时不显示）
     */
    fun showIn(msg: CharSequence?, activity: Activity?) {
        // A null or finishing activity suppresses the toast. The toast itself still uses the
        // application context.
        if (activity == null || activity.isFinishing) return
        create(msg).show()
    }

    /**
     * 关闭正在显示的提示
     */
    fun cancel() {
        // Runs on the main thread, where show also writes last.
        MainHandle.runOnMain {
            last?.cancel()
            last = null
        }
    }

    /**
     * 创建一条提示，[Builder.show] 显示
     */
    fun create(msg: CharSequence?): Builder = Builder(msg)

    class Builder internal constructor(private val msg: CharSequence?) {
        private var duration = 2000

        /** 显示时长（毫秒），超过 2 秒按长提示显示 */
        fun setDuration(duration: Int): Builder = apply { this.duration = duration }

        /** 显示 */
        fun show() {
            // Null or empty text shows nothing and leaves the previous toast on screen.
            if (msg.isNullOrEmpty()) return
            MainHandle.runOnMain {
                last?.cancel()
                // Toast has only two lengths. The default 2000 ms gives LENGTH_SHORT and 3000
                // gives LENGTH_LONG; the exact milliseconds are not used.
                val length = if (duration > 2000) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
                last = Toast.makeText(AppUtils.app, msg, length).apply {
                    setGravity(SuperToast.gravity, 0, 0)
                    show()
                }
            }
        }
    }
}
