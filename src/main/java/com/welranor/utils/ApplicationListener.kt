/*
 * Tracks whether the app is in the foreground by counting activities that are started but not yet
 * stopped. It notifies registered callbacks only when that count crosses zero. It forwards
 * activity creation and destruction to ActivityManager.
 */
package com.welranor.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.welranor.utils.ui.ActivityManager

/**
 * 全局的Activity生命周期回调
 */
class ApplicationListener : Application.ActivityLifecycleCallbacks {
    /**
     * Zero or less means background.
     */
    private var activityCount = 0

    /*** 当前应用是否是在前台  */
    fun isForeground(): Boolean {
        return activityCount > 0
    }

    private val callbacks = arrayListOf<(isForeground: Boolean) -> Unit>()

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityPreCreated(activity, savedInstanceState)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityManager.get().onActivityCreated(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Checked before the increment, so only the 0 to 1 start fires true. When A opens B, B
        // starts (count 2) before A stops (count 1), so no callback fires.
        if (activityCount <= 0) {
            //回到了前台
            for (i in 0 until callbacks.size) {
                callbacks[i].invoke(true)
            }
        }
        activityCount++
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Decremented first, so the stop that brings the count to 0 fires false.
        activityCount--
        if (activityCount <= 0) {
            //应用回到了后台
            for (i in 0 until callbacks.size) {
                callbacks[i].invoke(false)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityManager.get().onActivityDestroyed(activity)
    }
}
