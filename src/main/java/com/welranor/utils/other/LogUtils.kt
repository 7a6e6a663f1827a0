/*
 * Writes to Logcat under the tag welranor, or under that tag with a category suffix. Each written
 * message is also forwarded to the optional listener. Every method except e is skipped when debug
 * is false; e always logs.
 */
package com.welranor.utils.other

import android.util.Log
import com.welranor.utils.AppUtils

/**
 * 日志：调试模式下输出（e 为错误，任何模式都输出）
 */
object LogUtils {
    private const val TAG = "welranor"

    /**
     * Read on every call. If AppUtils.isDebug throws, logging stays on instead of failing.
     */
    private val debug: Boolean
        get() = runCatching { AppUtils.isDebug }.getOrDefault(true)

    /** 调试 */
    fun d(msg: Any?, tr: Throwable? = null) {
        if (debug) {
            Log.d(TAG, msg.toString(), tr)
            tell("d", TAG, msg)
        }
    }

    /** 信息 */
    fun i(msg: Any?, tr: Throwable? = null) {
        if (debug) {
            Log.i(TAG, msg.toString(), tr)
            tell("i", TAG, msg)
        }
    }

    /** 详细 */
    fun v(msg: Any?, tr: Throwable? = null) {
        if (debug) {
            Log.v(TAG, msg.toString(), tr)
            tell("v", TAG, msg)
        }
    }

    /** 警告 */
    fun w(msg: Any?, tr: Throwable? = null) {
        if (debug) {
            Log.w(TAG, msg.toString(), tr)
            tell("w", TAG, msg)
        }
    }

    /** 错误 */
    fun e(msg: Any?, tr: Throwable? = null) {
        Log.e(TAG, msg.toString(), tr)
        tell("e", TAG, msg)
    }

    /** 数据相关的调试（蓝牙、定位原始数据） */
    fun logData(msg: Any?, tr: Throwable? = null) {
        if (debug) {
            // The category is carried only in the tag and the level is always d, so a listener
            // tells these apart by tag alone.
            Log.d("$TAG-data", msg.toString(), tr)
            tell("d", "$TAG-data", msg)
        }
    }

    /** 第三方 SDK 的调试 */
    fun logSdk(msg: Any?, tr: Throwable? = null) {
        if (debug) {
            Log.d("$TAG-sdk", msg.toString(), tr)
            tell("d", "$TAG-sdk", msg)
        }
    }

    /** 流程调试 */
    fun logFlow(msg: Any?, tr: Throwable? = null) {
        if (debug) {
            Log.d("$TAG-flow", msg.toString(), tr)
            tell("d", "$TAG-flow", msg)
        }
    }

    /** 输出的每条日志也交给它：级别（d、i、v、w、e）、标签、内容 */
    @Volatile
    var listener: ((String, String, String) -> Unit)? = null

    /**
     * Only msg.toString() is passed on. A null message arrives as "null", and the throwable goes
     * only to Logcat, never to the listener.
     */
    private fun tell(type: String, tag: String, msg: Any?) {
        listener?.invoke(type, tag, msg.toString())
    }

    /** 调试 */
    fun log(msg: Any?, tr: Throwable? = null) = d(msg, tr)
}
