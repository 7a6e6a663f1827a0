/*
 * Registers activity-result launchers directly on the activity's result registry under unique
 * keys, so they can be created at any point in the lifecycle, and unregisters each one on
 * ON_DESTROY. A one-shot launch helper is built on top, and a delayed finish is posted on the
 * decor view.
 */
package com.welranor.core

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.util.concurrent.atomic.AtomicInteger

/**
 * Process-wide counter that makes every registry key unique, so two registrations never replace
 * each other's callback.
 */
private val resultKey = AtomicInteger()

/**
 * 随时（不限于 onCreate 之前）注册一个结果回调，界面销毁时自动注销
 */
fun <I, O> ComponentActivity.registerForResult(
    contract: ActivityResultContract<I, O>,
    callback: ActivityResultCallback<O>
): ActivityResultLauncher<I> {
    // Registering on the registry with an explicit key avoids the lifecycle-state check in
    // registerForActivityResult, which rejects calls once the activity is STARTED.
    val launcher = activityResultRegistry.register(
        "welranor_result_${resultKey.incrementAndGet()}", contract, callback
    )
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) launcher.unregister()
    })
    return launcher
}

/**
 * 启动界面并接收结果；once 为 true 时收到结果后注销回调。
 * 只有 ComponentActivity 能接收结果，其他 Activity 只启动界面
 */
fun Activity.launchForResult(
    intent: Intent,
    once: Boolean = true,
    callback: (ActivityResult) -> Unit
) {
    if (this !is ComponentActivity) {
        startActivity(intent)
        return
    }
    // Declared before it is assigned so the callback can reach its own launcher and unregister it
    // after the first result.
    var launcher: ActivityResultLauncher<Intent>? = null
    launcher = registerForResult(ActivityResultContracts.StartActivityForResult()) {
        if (once) launcher?.unregister()
        callback(it)
    }
    launcher.launch(intent)
}

/**
 * 稍后关闭界面（让跳转的新界面先显示）
 */
fun Activity.finishDelay(delayMillis: Long = 300) {
    window.decorView.postDelayed({
        // Skipped if the activity already began finishing during the delay.
        if (!isFinishing) finish()
    }, delayMillis)
}
