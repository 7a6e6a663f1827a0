/*
 * Makes the view visible when an animation starts, so it shows while animating. On end or cancel
 * it is set to VISIBLE if visible is true, otherwise GONE. A cancel is followed by an end, and
 * both write the same value.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class VisibilityAnimationListener(
    private val view: View,
    private val visible: Boolean,
) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        view.visibility = View.VISIBLE
    }
}
