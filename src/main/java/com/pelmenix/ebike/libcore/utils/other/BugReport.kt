/*
 * Crash reporting functions, visible to Java as the class BugReport; neither sends anything and
 * both only write through LogUtils.d.
 */
@file:JvmName("BugReport")

package com.pelmenix.ebike.libcore.utils.other

import com.welranor.utils.other.LogUtils

/**
 * Crash reporting service (Bugly): not to be had here, so nothing is sent; reports go to the log.
 */
fun initBugly() {
    LogUtils.d("crash reporting: reports go to the log")
}

/**
 * 上报异常
 */
fun reportException(throwable: Throwable) {
    LogUtils.d("reportException: ${throwable.stackTraceToString()}")
}
