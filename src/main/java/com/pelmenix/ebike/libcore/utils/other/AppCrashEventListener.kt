/*
 * Forwards every crash the crash library reports to reportException, which only logs it.
 */
package com.pelmenix.ebike.libcore.utils.other

import com.welranor.appcrash.AppCrashConfig

/**
 * 崩溃监听：崩溃信息上报
 */
class AppCrashEventListener : AppCrashConfig.EventListener {
    override fun onCrash(thread: Thread, error: Throwable) {
        reportException(error)
    }
}
