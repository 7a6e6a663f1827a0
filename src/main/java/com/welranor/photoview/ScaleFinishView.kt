/*
 * Intercepts a downward single-finger drag that begins while the first PhotoView child is not
 * zoomed. The drag then moves, shrinks and fades the children and the background. Releasing past a
 * quarter of the height calls onFinish or finishes the hosting Activity; otherwise the children
 * animate back.
 */
package com.welranor.photoview

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * 看大图的容器：图片未放大时向下拖动，内容跟着缩小、背景变淡，拖过 1/4 高松手关闭所在页面
 */
class ScaleFinishView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var downY = 0f
    private var dragging = false
    private var dragY = 0f

    /** 拖动关闭的回调，不设置时关闭所在 Activity */
    var onFinish: (() -> Unit)? = null

    /**
     * Uses the first PhotoView among the direct children to read the zoom; without one, the
     * content counts as unzoomed.
     */
    private fun child(): PhotoView? = (0 until childCount).map { getChildAt(it) }.firstOrNull { it is PhotoView } as? PhotoView

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // rawY is in screen coordinates, so offsets are not affected by the children
                // moving.
                downY = ev.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.rawY - downY
                // Compares against 1, whatever the child's minScale is.
                val zoomed = (child()?.scale ?: 1f) > 1f
                // Takes over only after more than 24dp downward, which is 72px at density 3;
                // upward drags never intercept.
                if (!zoomed && ev.pointerCount == 1 && dy > 24 * resources.displayMetrics.density) {
                    dragging = true
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!dragging) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                dragY = (event.rawY - downY).coerceAtLeast(0f)
                // Shrinks linearly with the drag but not below half, so a drag of half the height
                // or more gives 0.5.
                val fraction = (1f - dragY / height).coerceIn(0.5f, 1f)
                for (i in 0 until childCount) {
                    getChildAt(i).apply {
                        translationY = dragY
                        scaleX = fraction
                        scaleY = fraction
                    }
                }
                // Background alpha follows the same fraction, so 0.8 gives 204.
                background?.alpha = (255 * fraction).toInt()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                if (abs(dragY) > height / 4f) {
                    // When onFinish is set, it runs instead of finishing the Activity.
                    onFinish?.invoke() ?: findActivity()?.finish()
                } else {
                    for (i in 0 until childCount) {
                        getChildAt(i).animate().translationY(0f).scaleX(1f).scaleY(1f).setDuration(150).start()
                    }
                    background?.alpha = 255
                }
                dragY = 0f
            }
        }
        return true
    }

    private fun findActivity(): Activity? {
        var c: Context? = context
        // Unwraps ContextWrapper layers until it reaches an Activity, and returns null if there is
        // none.
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
