/*
 * Fades views out and then hides them, and shows views with a fade in. fadeOuts maps each view,
 * weakly so the views are not kept alive, to its running fade-out, so that fadeIn can cancel it.
 */
package com.welranor.utils.animator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import java.util.WeakHashMap

/**
 * 控件动画
 */
object AnimUtils {
    private const val DURATION = 300L
    private val fadeOuts = WeakHashMap<View, Animator>()

    /** 透明度从 from 到 to 的动画（未开始） */
    fun alphaAnimator(view: View, from: Float, to: Float): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.ALPHA, from, to).setDuration(DURATION)

    /** 淡出后隐藏 */
    fun fadeOut(view: View) {
        if (view.visibility != View.VISIBLE) return
        alphaAnimator(view, view.alpha, 0f).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // cancel() also ends the animation; fadeIn removes the entry first, so this
                    // check stops a cancelled or replaced fade-out from hiding the view.
                    if (fadeOuts[view] !== animation) return
                    fadeOuts.remove(view)
                    view.visibility = View.GONE
                    // Alpha is reset so that a later plain VISIBLE shows the view.
                    view.alpha = 1f
                }
            })
            fadeOuts[view] = this
        }.start()
    }

    /** 显示并淡入 */
    fun fadeIn(view: View) {
        fadeOuts.remove(view)?.cancel()
        view.visibility = View.VISIBLE
        alphaAnimator(view, 0f, 1f).start()
    }
}
