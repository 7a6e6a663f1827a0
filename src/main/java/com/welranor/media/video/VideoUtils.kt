/*
 * Holds the process-wide video settings and the engine class, and finds the activity that hosts a
 * context. init must run first, because it stores the application context and engine class that
 * newEngine needs, and EasyMediaManager needs them through newEngine. Without init, both throw
 * IllegalStateException.
 */
package com.welranor.media.video

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup

/**
 * 视频播放的全局设置
 */
object VideoUtils {

    private var engineClass: Class<out EasyMediaInterface>? = null

    /** 应用的 Context */
    @JvmStatic
    var context: Context? = null
        private set

    /** 调试模式 */
    @JvmStatic
    var isDebug = false
        private set

    /** 移动网络下是否允许播放 */
    @JvmStatic
    var isWifiAllowPlay = false
        private set

    /** 设置播放内核（EasyMediaInterface 的子类，构造参数为 Context） */
    @JvmStatic
    fun init(context: Context, engine: Class<out EasyMediaInterface>) {
        this.context = context.applicationContext
        engineClass = engine
    }

    @JvmStatic
    fun setIsDebug(debug: Boolean) {
        isDebug = debug
    }

    @JvmStatic
    fun setWifiAllowPlay(allow: Boolean) {
        isWifiAllowPlay = allow
    }

    /** 新建一个播放内核 */
    @JvmStatic
    fun newEngine(context: Context): EasyMediaInterface {
        val engine = engineClass ?: throw IllegalStateException("VideoUtils.init was not called")
        // Reflection needs a public constructor that takes exactly one Context; with any other
        // constructor shape, getConstructor throws.
        return engine.getConstructor(Context::class.java).newInstance(context.applicationContext)
    }

    /** Context 所在 Activity */
    @JvmStatic
    fun getActivity(context: Context?): Activity? {
        var c = context
        while (c != null) {
            if (c is Activity) return c
            // Unwraps ContextWrapper layers until an Activity turns up; if the chain ends without
            // one, the result is null.
            c = (c as? ContextWrapper)?.baseContext
        }
        return null
    }

    /** Context 所在 Activity 的 DecorView（Context 不在 Activity 里时抛出异常） */
    @JvmStatic
    fun getDecorView(context: Context?): ViewGroup =
        getActivity(context)?.window?.decorView as? ViewGroup
            ?: throw IllegalStateException("no activity window for $context")
}
