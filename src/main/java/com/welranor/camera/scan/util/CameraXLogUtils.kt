/*
 * Sends scan log messages to Logcat under one tag. The debug and info calls drop their message
 * unless isDebug is set, while error logs every time, with an optional throwable.
 */
package com.welranor.camera.scan.util

import android.util.Log

/**
 * 扫码日志，[isDebug] 为 false 时不打印调试信息
 */
object CameraXLogUtils {
    private const val TAG = "CameraScan"

    @JvmStatic
    var isDebug = false

    @JvmStatic
    fun debug(msg: String) {
        if (isDebug) Log.d(TAG, msg)
    }

    @JvmStatic
    fun info(msg: String) {
        if (isDebug) Log.i(TAG, msg)
    }

    @JvmStatic
    fun error(msg: String, e: Throwable? = null) {
        Log.e(TAG, msg, e)
    }
}
