/*
 * A FrameLayout that, while clickable, scales down to pressScale on touch down and back to 1 on up
 * or cancel, over 100 ms. The event is still passed to FrameLayout, so clicks work as usual.
 */
package com.welranor.compatview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * 按下时微缩、松开时还原的 FrameLayout（可点时）
 */
open class FrameScalLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** 按下时的缩放 */
    var pressScale = 0.96f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Layouts that are not clickable skip the animation, so they never shrink.
        if (isClickable) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> animate().scaleX(pressScale).scaleY(pressScale).setDuration(100).start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> animate().scaleX(1f).scaleY(1f).setDuration(100).start()
            }
        }
        return super.onTouchEvent(event)
    }
}
