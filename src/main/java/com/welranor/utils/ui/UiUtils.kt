/*
 * Changes a view's margins or padding, either at once or animated, and reports a view's size once
 * layout has run. setMargin and setPadding both record the current four sides, work out the target
 * sides and hand a step function to animate. animate calls that function with fractions from 0 to
 * 1 and then invokes end. lerp turns each fraction into an in-between pixel value.
 */
package com.welranor.utils.ui

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * 控件的边距、尺寸
 */
object UiUtils {

    /**
     * 控件测量完成后回调宽高（已测量时立即回调）
     */
    fun doOnMeasured(view: View, call: (width: Int, height: Int) -> Unit) {
        // A view counts as measured if either side is above zero. A view laid out at 0x0 waits for
        // the next global layout instead.
        if (view.width > 0 || view.height > 0) {
            call(view.width, view.height)
            return
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself before calling back, so the callback runs only once
                // even though global layout fires many times.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                call(view.width, view.height)
            }
        })
    }

    /**
     * 设置外边距（null 的一边不变），duration 大于 0 时以动画过渡，结束时回调 end
     */
    fun setMargin(
        view: View, left: Number?, top: Number?, right: Number?, bottom: Number?,
        duration: Long = 0L, end: (() -> Unit)? = null
    ) {
        // Without MarginLayoutParams this returns early, and end is never called.
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val from = intArrayOf(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin)
        // Numbers are cut to Int, so 12.7 becomes 12. A null side keeps its current margin.
        val to = intArrayOf(left?.toInt() ?: from[0], top?.toInt() ?: from[1], right?.toInt() ?: from[2], bottom?.toInt() ?: from[3])
        animate(duration, end) { f ->
            lp.setMargins(lerp(from[0], to[0], f), lerp(from[1], to[1], f), lerp(from[2], to[2], f), lerp(from[3], to[3], f))
            // Assigning the params again makes the view lay out again, so the new margins take
            // effect on each frame.
            view.layoutParams = lp
        }
    }

    /**
     * 设置内边距（null 的一边不变；all 不为 null 时作为未给出的各边），duration 大于 0 时以动画过渡
     */
    fun setPadding(
        view: View, left: Number?, top: Number?, right: Number?, bottom: Number?, all: Number? = null,
        duration: Long = 0L, end: (() -> Unit)? = null
    ) {
        val from = intArrayOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        // A specific side takes priority over all. For example, left=4 and all=8 gives a left of 4
        // and 8 on every other side. With both the side and all null, the side keeps its current
        // padding.
        val to = intArrayOf(
            (left ?: all)?.toInt() ?: from[0], (top ?: all)?.toInt() ?: from[1],
            (right ?: all)?.toInt() ?: from[2], (bottom ?: all)?.toInt() ?: from[3]
        )
        animate(duration, end) { f ->
            view.setPadding(lerp(from[0], to[0], f), lerp(from[1], to[1], f), lerp(from[2], to[2], f), lerp(from[3], to[3], f))
        }
    }

    /**
     * These helpers use start and end, which follow the layout direction, unlike the left and
     * right used by setPadding.
     */
    fun View.setUiPaddingStart(px: Number) = setPaddingRelative(px.toInt(), paddingTop, paddingEnd, paddingBottom)

    fun View.setUiPaddingTop(px: Number) = setPaddingRelative(paddingStart, px.toInt(), paddingEnd, paddingBottom)

    /**
     * The result is cut toward zero: from 0 to 10 at fraction 0.55 gives 5.
     */
    private fun lerp(from: Int, to: Int, fraction: Float): Int = (from + (to - from) * fraction).toInt()

    private fun animate(duration: Long, end: (() -> Unit)?, step: (Float) -> Unit) {
        // With no duration, the step runs once at the final value and end is called right away on
        // the calling thread.
        if (duration <= 0) {
            step(1f)
            end?.invoke()
            return
        }
        ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            // ofFloat(0f, 1f) makes animatedValue a Float between 0 and 1 on each frame.
            addUpdateListener { step(it.animatedValue as Float) }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    end?.invoke()
                }
            })
            start()
        }
    }
}
