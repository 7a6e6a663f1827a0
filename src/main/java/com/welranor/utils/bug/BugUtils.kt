/*
 * Installs a process-wide uncaught exception handler, only once. It logs the error and then passes
 * it to whichever handler was installed before, if any.
 */
package com.welranor.utils.bug

import com.welranor.utils.other.LogUtils

/**
 * 未捕获异常：记录日志后交给原来的处理
 */
object BugUtils {
    private var installed = false

    fun init() {
        if (installed) return
        installed = true
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            LogUtils.e("未捕获异常 ${thread.name}", error)
            previous?.uncaughtException(thread, error)
        }
    }
}
