/*
 * Keeps a process-wide list of weak references to activities, in the order they were created. The
 * list is fed by onActivityCreated and onActivityDestroyed, which callers must invoke from the
 * activity lifecycle. Lookups and finishing work on a fresh snapshot from openActivities. That
 * skips references the garbage collector has already cleared, and finishing activities during a
 * loop does not change the list being walked. The singleton is reached through get() or the
 * top-level currentActivity helpers.
 */
package com.welranor.utils.ui

import android.app.Activity
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import java.lang.ref.WeakReference

/**
 * 应用里打开着的Activity（按打开顺序，最后一个在最上面）
 */
class ActivityManager private constructor() {

    /**
     * Weak references let an activity be collected even if onActivityDestroyed never runs for it.
     */
    private val activities = ArrayList<WeakReference<Activity>>()

    fun onActivityCreated(activity: Activity) {
        activities.add(WeakReference(activity))
    }

    fun onActivityDestroyed(activity: Activity) {
        // Also drops entries whose activity has already been collected, so dead references do not
        // pile up.
        activities.removeAll { it.get() == null || it.get() === activity }
    }

    /**
     * 打开着的Activity，最上面的在最后
     */
    fun openActivities(): MutableList<Activity> = activities.mapNotNull { it.get() }.toMutableList()

    /**
     * 最上面的未关闭的Activity
     */
    fun top(): Activity? = openActivities().lastOrNull { !it.isFinishing }

    /**
     * 某个类的Activity（最上面的一个），没有时为 null
     */
    fun getActivity(cls: Class<out Activity>): Activity? = openActivities().lastOrNull { it.javaClass == cls }

    /**
     * 关闭 cls 之上的全部Activity；includeSelf 为 true 时 cls 也关闭
     */
    fun finishToActivity(cls: Class<out Activity>, includeSelf: Boolean) {
        val list = openActivities()
        // The last match is used, so with two instances of cls the upper one is the anchor. If cls
        // is not open, nothing is finished.
        val index = list.indexOfLast { it.javaClass == cls }
        if (index < 0) return
        // Example: with A, B, C, D open and cls = B, index is 1. includeSelf false finishes D and
        // C; true also finishes B.
        val from = if (includeSelf) index else index + 1
        // Works from the top of the stack down to the anchor.
        for (i in list.size - 1 downTo from) {
            list[i].finish()
        }
    }

    /**
     * 关闭这个Activity
     */
    fun exitActivity(activity: Activity) {
        if (!activity.isFinishing) activity.finish()
    }

    /**
     * 关闭全部Activity
     */
    fun finishAll() {
        // Finishes the top activity first, in the same order as finishToActivity.
        openActivities().reversed().forEach { it.finish() }
    }

    companion object {
        /**
         * Created on first access and shared by get() and currentActivity().
         */
        private val instance by lazy { ActivityManager() }

        @JvmStatic
        fun get(): ActivityManager = instance

        /**
         * 最上面的Activity，没有时为 null
         */
        @JvmStatic
        fun currentActivity(): Activity? = instance.top()
    }
}

/**
 * 最上面的Activity，没有时为 null
 */
fun currentActivity(): Activity? = ActivityManager.currentActivity()

/**
 * 最上面的 ComponentActivity，没有时为 null
 */
fun currentComponentActivity(): ComponentActivity? = currentActivity() as? ComponentActivity

/**
 * 最上面的Activity作为上下文，没有时为 null
 */
fun currentContextWrapper(): ContextWrapper? = currentActivity()
