/*
 * Shows a loading overlay, a spinner with an optional message in a rounded box, by adding a
 * full-size view into a FrameLayout of the page rather than opening a window. show() picks a host
 * through host(), adds the lazily built rootView to it and brings it to the front; hide() and
 * cancel() detach it again. Whether it is showing is read only from rootView having a parent, so
 * no separate flag has to be kept in step.
 */
package com.welranor.customdialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.welranor.circleprogress.CircleProgressView

/**
 * 盖在页面（或 [setAttachedView] 给出的View所在位置）上的加载中视图，不是窗口
 *
 * 可取消时，按外部（[setCanceledOnTouchOutside]）会隐藏并回调取消监听
 */
open class LoadView(val context: Context) {

    /**
     * Turns dp sizes into pixels, e.g. at density 3 the 10dp corner becomes 30px and the 40dp
     * spinner 120px.
     */
    private val density = context.resources.displayMetrics.density
    private var attachedView: View? = null
    private var cancelable = true
    private var canceledOnTouchOutside = false
    private var cancelListener: (() -> Unit)? = null
    private var message: CharSequence? = null

    /** 消息框的背景 */
    open val backgroundDrawable: Drawable by lazy {
        GradientDrawable().apply {
            setColor(0xCC000000.toInt())
            cornerRadius = 10 * density
        }
    }

    private val messageView by lazy {
        TextView(context).apply {
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            gravity = Gravity.CENTER
        }
    }

    /** 整个遮罩 */
    val rootView: FrameLayout by lazy {
        FrameLayout(context).apply {
            // Clickable, so taps on the overlay are consumed and never reach the page below; a tap
            // outside the box cancels only when both cancelable and canceledOnTouchOutside are
            // set.
            isClickable = true
            setOnClickListener {
                if (cancelable && canceledOnTouchOutside) cancel()
            }
            val box = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                val p = (20 * density).toInt()
                setPadding(p, p, p, p)
                background = backgroundDrawable
                // The box consumes its own taps, so tapping it never reaches the overlay's cancel
                // listener.
                isClickable = true
                addView(CircleProgressView(context).apply { color = Color.WHITE },
                    LinearLayout.LayoutParams((40 * density).toInt(), (40 * density).toInt()))
                addView(messageView, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { topMargin = (10 * density).toInt() })
            }
            addView(box, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    /** 盖在这个View上（默认盖住整个页面） */
    fun setAttachedView(view: View) {
        attachedView = view
    }

    /** 设置消息 */
    fun setMessage(message: CharSequence?) {
        this.message = message
        messageView.text = message
        // A null or empty message takes the text out of the layout, leaving only the spinner in
        // the box.
        messageView.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setCancelable(flag: Boolean) {
        cancelable = flag
    }

    fun setCanceledOnTouchOutside(cancel: Boolean) {
        canceledOnTouchOutside = cancel
        // Outside cancelling implies cancelable, but a later setCancelable(false) still turns it
        // off because the click checks both flags.
        if (cancel) cancelable = true
    }

    fun setOnCancelListener(listener: (() -> Unit)?) {
        cancelListener = listener
    }

    /**
     * Picks the FrameLayout to cover: the attached view itself, else its parent, else the
     * Activity's content frame found by unwrapping ContextWrapper layers from the attached view's
     * context (or this one); null when no Activity is reached, which makes show() throw.
     */
    private fun host(): ViewGroup? {
        val target = attachedView
        if (target is FrameLayout) return target
        (target?.parent as? FrameLayout)?.let { return it }
        var c: Context? = target?.context ?: context
        while (c is android.content.ContextWrapper && c !is Activity) c = c.baseContext
        return (c as? Activity)?.findViewById(android.R.id.content)
    }

    /** 显示 */
    fun show() {
        // Repeated calls while attached do nothing; MATCH_PARENT makes the overlay fill the host,
        // and bringToFront keeps it above sibling views.
        if (isShowing()) return
        val parent = host() ?: throw IllegalStateException("LoadView has no place to show")
        (rootView.parent as? ViewGroup)?.removeView(rootView)
        parent.addView(rootView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        rootView.bringToFront()
    }

    /** 是否在显示 */
    fun isShowing(): Boolean = rootView.parent != null

    /** 隐藏 */
    fun hide() {
        (rootView.parent as? ViewGroup)?.removeView(rootView)
    }

    /** 取消：隐藏并回调 */
    fun cancel() {
        if (!isShowing()) return
        // Detaching first means the listener already sees isShowing() as false, and the early
        // return limits the listener to one call per show.
        hide()
        cancelListener?.invoke()
    }
}
