/*
 * Adapts XGestureDetector's separate callbacks to a single listener object, whose methods by
 * default do nothing and consume nothing. The owning view must pass its touch events to
 * onTouchEvent, which returns XGestureDetector's result. The scroll direction 0, 1 or 2 is handed
 * to XGestureDetector unchanged.
 */
package com.welranor.utils.ui.gesture

import android.view.MotionEvent
import android.view.View

/**
 * 以监听对象接收的手势（基于 [XGestureDetector]）
 *
 * @param scrollDirection 滑动的方向 0：任意方向 1：横向 2：纵向
 */
class CustomGestureDetector(
    view: View,
    scrollDirection: Int = 0,
    private val listener: AdapterOnGestureListener
) {
    /**
     * 手势监听，只重写需要的
     */
    open class AdapterOnGestureListener {
        /** 按下，true 时消费 */
        open fun onDown(event: MotionEvent): Boolean = false

        /** 滑动（isFling 为惯性滑动），true 时消费 */
        open fun onScroll(distanceX: Float, distanceY: Float, isFling: Boolean): Boolean = false

        /** 单击 */
        open fun onSingleTap(event: MotionEvent) {}

        /** 滑动结束 */
        open fun onScrollEnd() {}
    }

    /**
     * Each lambda calls the given listener when the gesture happens, so its overridden methods are
     * what run. The values returned by onDown and onScroll are passed back to XGestureDetector.
     */
    private val detector = XGestureDetector(
        view,
        scrollDirection = scrollDirection,
        onScrollEnd = { listener.onScrollEnd() },
        onDown = { listener.onDown(it) },
        onSingleTap = { listener.onSingleTap(it) },
        onScroll = { x, y, isFling -> listener.onScroll(x, y, isFling) }
    )

    /** 处理触摸事件，true 时已消费 */
    fun onTouchEvent(event: MotionEvent): Boolean = detector.onTouchEvent(event)
}
