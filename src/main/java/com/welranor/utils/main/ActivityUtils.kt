/*
 * Derives the app's running state from the open-activity list and the foreground listener. It also
 * finds the Activity behind a Context.
 */
package com.welranor.utils.main

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.welranor.utils.AppUtils
import com.welranor.utils.ui.ActivityManager
import com.welranor.utils.ui.notify.NotifyActivity

/**
 * Activity 和应用前后台状态
 */
object ActivityUtils {

    /**
     * 应用是否在前台
     */
    val isAppForeground: Boolean
        get() = AppUtils.applicationListener.isForeground()

    /**
     * 应用的运行状态：0 前台，1 后台（还有打开着的界面），2 没有打开着的界面
     *
     * @param ignoreNotify 不把通知的中转界面 [NotifyActivity] 算作打开着的界面
     */
    fun getAppStatus(ignoreNotify: Boolean = true): Int {
        // Activities that are already finishing do not count as open, and neither does
        // NotifyActivity when ignoreNotify is set. For example, if only a finishing screen is
        // left, the status is 2.
        val activities = ActivityManager.get().openActivities().filter {
            !it.isFinishing && !(ignoreNotify && it is NotifyActivity)
        }
        // Emptiness is checked first, so status 2 wins even while the foreground flag is still
        // true.
        return when {
            activities.isEmpty() -> 2
            isAppForeground -> 0
            else -> 1
        }
    }

    /**
     * 上下文所属的Activity，没有时为 null
     */
    fun getActivity(context: Context?): Activity? {
        var tmp = context
        // Unwraps ContextWrapper layers until an Activity appears. An application context or null
        // ends the loop with null.
        while (tmp is ContextWrapper) {
            if (tmp is Activity) return tmp
            tmp = tmp.baseContext
        }
        return null
    }
}
