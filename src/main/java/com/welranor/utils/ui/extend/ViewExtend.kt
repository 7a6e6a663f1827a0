/*
 * Kotlin extensions that find the activity or lifecycle owner behind a View or Context, toggle
 * visibility, ignore rapid repeat clicks, react to window attach and detach, and hide the system
 * bars. Lifecycle lookups try the owner set on the view tree first, then fall back to unwrapping
 * the context to a ComponentActivity. The variants that throw are built on the ones that return
 * null.
 */
package com.welranor.utils.ui.extend

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

/**
 * 点击，interval 毫秒内的重复点击忽略
 */
fun View.setOnSingleClickListener(interval: Long = 500L, block: (View) -> Unit) {
    // This value is captured by the click listener, so each call starts its own time window.
    // Starting at 0 lets the first click through.
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // Example with interval 500: clicks at 1000 and 1300 ms run the block once, and a click at
        // 1500 runs it again. Ignored clicks do not move the window forward.
        if (now - last >= interval) {
            last = now
            block(it)
        }
    }
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * 控件上下文的 LayoutInflater
 */
val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

/**
 * 上下文所属的Activity，没有时为 null
 */
val Context.activity: Activity?
    get() {
        var tmp: Context? = this
        // Unwraps ContextWrapper layers until an Activity is found. An application context, or a
        // wrapper around one, yields null.
        while (tmp is ContextWrapper) {
            if (tmp is Activity) return tmp
            tmp = tmp.baseContext
        }
        return null
    }

/**
 * 上下文所属的生命周期（所属的 ComponentActivity），没有时为 null
 */
fun Context.lifecycleOwner(): LifecycleOwner? = activity as? ComponentActivity

/** 上下文所属的生命周期，没有时抛出异常 */
fun Context.requireLifecycleOwner(): LifecycleOwner = lifecycleOwner()
    ?: throw IllegalStateException("no LifecycleOwner for $this")

/** 上下文所属的生命周期，没有时为 null */
fun lifecycleOwnerOf(context: Context?): LifecycleOwner? = context?.lifecycleOwner()

/** Activity 作为 ComponentActivity，不是时为 null */
fun Activity.asComponentActivity(): ComponentActivity? = this as? ComponentActivity

/**
 * 控件所在的生命周期（所在的 Fragment 或 Activity），没有时为 null
 */
fun View.findLifecycleOwner(): LifecycleOwner? = findViewTreeLifecycleOwner() ?: context.lifecycleOwner()

/**
 * 控件所在的生命周期，没有时抛出异常
 */
val View.lifecycleOwner: LifecycleOwner
    get() = findLifecycleOwner() ?: throw IllegalStateException("no LifecycleOwner for $this")

/**
 * 控件所在的 Activity，没有时抛出异常
 */
fun View.findActivity(): ComponentActivity = context.activity as? ComponentActivity
    ?: throw IllegalStateException("no Activity for $this")

/**
 * 拿到控件所在的生命周期后执行（已附加到窗口时立即执行，否则附加时执行）
 */
fun View.doWithLifecycleOwner(block: (LifecycleOwner) -> Unit) {
    // When an owner can already be found, the block runs immediately on this thread.
    findLifecycleOwner()?.let {
        block(it)
        return
    }
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // The listener removes itself on the first attach. If no owner is found even then, the
            // block is dropped.
            v.removeOnAttachStateChangeListener(this)
            v.findLifecycleOwner()?.let(block)
        }

        override fun onViewDetachedFromWindow(v: View) {}
    })
}

/**
 * 控件附加状态变为 attached 时执行 call（false 为从窗口移除时）
 */
fun View.doOnAttachChange(attached: Boolean, call: () -> Unit) {
    // The listener is never removed, so call runs on every matching attach or detach, not only the
    // first.
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            if (attached) call()
        }

        override fun onViewDetachedFromWindow(v: View) {
            if (!attached) call()
        }
    })
}

/**
 * Activity 的内容布局（setContentView 设置的），没有时为 null
 */
val Activity.contentView: View?
    get() = findViewById<android.view.ViewGroup>(android.R.id.content)?.getChildAt(0)

/**
 * 窗口所在屏幕的刷新率，取不到时为 null
 */
val Window.displayRefreshNumber: Float?
    get() = runCatching {
        // From API 30, the display comes from the window's context. Before that it comes from the
        // decor view, whose display is null until it is attached, giving null. Any exception also
        // gives null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) context.display?.refreshRate else decorView.display?.refreshRate
    }.getOrNull()

/**
 * 隐藏状态栏和导航栏（沉浸式），滑动边缘时临时显示
 */
fun Window.hideSystemBars() {
    // API 30 and later use WindowInsetsController. Older versions set systemUiVisibility flags
    // instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // through the decor view, which the window makes when it has none yet (a dialog not shown yet)
        decorView.windowInsetsController?.let {

            it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            // Bars swiped into view show only for a short time and then hide again.
            it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    } else {
        // IMMERSIVE_STICKY gives the same swipe-to-show behaviour on older versions. Assigning the
        // flags replaces any visibility flags set on the decor view before.
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
}
