/*
 * Installs a default uncaught-exception handler. It turns the throwable's stack trace into text,
 * logs it in debug mode, stores it under KEY, tells the listener when enabled, and then passes the
 * crash to whatever handler was installed before. Configuration goes through Builder.create(...),
 * the setters and install().
 */
package com.welranor.appcrash

import android.app.Application
import android.util.Log
import com.welranor.utils.other.store.StoreUtils
import java.io.PrintWriter
import java.io.StringWriter

/**
 * 崩溃处理：记录崩溃信息（存储键 "APP_CRASH"），通知监听器，再交给原来的处理
 */
class AppCrashConfig private constructor(
    private val listener: EventListener?,
    private val debug: Boolean,
    private val enabled: Boolean
) {

    /**
     * 崩溃事件的监听
     */
    interface EventListener {
        fun onCrash(thread: Thread, error: Throwable)
    }

    private fun install() {
        // Captured before it is replaced, so the previous handler still runs last.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            val text = StringWriter().also { error.printStackTrace(PrintWriter(it)) }.toString()
            if (debug) Log.e("AppCrash", text)
            // Each step is wrapped in runCatching so a failing store or listener cannot keep the
            // crash from reaching the previous handler.
            runCatching { StoreUtils.putString(KEY, text, "default") }
            if (enabled) {
                runCatching { listener?.onCrash(thread, error) }
            }
            previous?.uncaughtException(thread, error)
        }
    }

    class Builder private constructor(private val application: Application) {
        private var listener: EventListener? = null
        private var debug = false
        private var enabled = true

        /** 设置监听器 */
        fun setEventListener(listener: EventListener?): Builder = apply { this.listener = listener }

        /** 是否调试模式（输出崩溃日志） */
        fun setDebug(debug: Boolean): Builder = apply { this.debug = debug }

        /** 是否通知监听器 */
        fun setEnabled(enabled: Boolean): Builder = apply { this.enabled = enabled }

        /** 应用设置 */
        fun install() {
            // Each call wraps the handler current at that moment, so installing twice chains two
            // handlers.
            AppCrashConfig(listener, debug, enabled).install()
        }

        companion object {
            @JvmStatic
            fun create(application: Application): Builder = Builder(application)
        }
    }

    companion object {
        /** 保存最近一次崩溃信息的存储键 */
        const val KEY = "APP_CRASH"
    }
}
