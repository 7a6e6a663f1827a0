/*
 * Attaches a single end callback to a ViewPropertyAnimator and returns the animator for chaining.
 * The callback runs whether the animation finishes or is cancelled, and it replaces any listener
 * set earlier.
 */
package com.pelmenix.ebike.libcore.utils.extend

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator

/**
 * 动画结束扩展函数
 * @param onEnd Function1<Animator, Unit>
 */
fun ViewPropertyAnimator.setOnAnimationEnd(onEnd: (Animator) -> Unit): ViewPropertyAnimator {
    setListener(
        object : AnimatorListenerAdapter() {
            // 取消
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationEnd(animation)
                onEnd(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                onEnd(animation)
            }
        }
    )
    return this
}
