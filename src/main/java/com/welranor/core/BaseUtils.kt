/*
 * Holds app-wide settings shared by the base screens: the default coroutine exception handler, and
 * an ordered list of context wrappers that BaseActivity applies in attachBaseContext.
 */
package com.welranor.core

import android.content.Context
import com.welranor.utils.other.coroutines.getDefaultExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 界面基类共用的配置
 */
object BaseUtils {

    /**
     * 界面协程默认的异常处理（应用启动时设置的全局处理），未设置时为 null
     */
    val coroutineExceptionHandler: CoroutineExceptionHandler?
        get() = getDefaultExceptionHandler()

    /**
     * 包装界面上下文的处理（如语言），按添加顺序依次包装
     */
    private val contextWrappers = ArrayList<(Context) -> Context>()

    /**
     * Returns the live list rather than a copy, so wrappers added here take effect for every
     * activity created afterwards.
     */
    fun getContextWrappers(): MutableList<(Context) -> Context> = contextWrappers

    /**
     * 依次包装上下文
     */
    internal fun wrapContext(base: Context): Context {
        var tmp = base
        // Each wrapper receives the previous result, so with the list [a, b] the activity gets
        // b(a(base)).
        contextWrappers.forEach { tmp = it(tmp) }
        return tmp
    }
}
