/*
 * Implements every Application.ActivityLifecycleCallbacks method with an empty body. A subclass
 * can override only the events it needs and still be registered as a complete callback.
 */
package com.welranor.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 生命周期回调的空实现，只重写需要的方法
 */
open class ActivityLifecycleCallbacksAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
