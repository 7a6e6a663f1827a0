/*
 * Interprets a view's touch events as down, single tap, drag scroll, scroll end and fling
 * callbacks. When flinging is enabled, every event first goes through a lazily created
 * FlingTouchHelp, whose per-frame deltas reach onScroll with isFling true and whose end reports
 * onScrollEnd if the gesture had become a drag. The masked action then drives the state: down
 * records the origin and claims the touch from the parent, move decides when the touch slop is
 * passed for the chosen direction and then reports offsets, and up reports a tap or the end of the
 * scroll. The touch point is the average of all pointers, leaving out one that is lifting.
 */
package com.welranor.utils.ui.gesture

import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * 描述：自定义的手势封装
 *
 */
open class XGestureDetector(private val view: View,
                       /**
                        * 是否使用相对于屏幕的原始zuobiao
                        */
                       private val isUseGetRawX: Boolean = false,

                       /**
                        * 滑动的方向 0：任意方向 1：横向 2：纵向
                        */
                       private val scrollDirection: Int = 0,

                       /**
                        * 是否开启惯性滑动
                        */
                       private val isUseFling: Boolean = true,
                       /**
                        * 手指抬起开启惯性滑动,默认开启这个功能
                        * 惯性只有在 [isUseFling] = true 的时候才生效
                        */
                       private val isUpToAutoFling: Boolean = true,
                       /**
                        * 手势滑动结束
                        * 在 [isUseFling] = true的时候，惯性滑动结束也会触发这个函数
                        */
                       val onScrollEnd: (() -> Unit)? = null,
                       /**
                        * 开始惯性滑动
                        * [isUseFling]  = true 的时候生效
                        *  @return true的话就消费本次这个up事件
                         */
                       private val onFling: ((Float, Float) -> Boolean)? = null,
                       /**
                        * 按下
                        * @return true的话就消费本次这个down事件
                        */
                       private val onDown: ((event: MotionEvent) -> Boolean)? = null,
                       /**
                        * 单击
                        */
                        private val onSingleTap: ((event: MotionEvent) -> Unit)? = null,
                       /**
                        * 滑动，第三个参数表示是否是惯性滑动
                        * @return true的话就消费本次这个move事件
                        */
                       val onScroll: ((x: Float, y: Float, isFling: Boolean) -> Boolean)? = null,
                       ) {
    /**
     * downX/downY are the origin for the slop test, and lastX/lastY are the point the last
     * onScroll report was measured to.
     */
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var touchPoint: Pair<Float, Float>? = null
    private var isDragging = false

    //是否是单击事件
    private var isSingleTap = false

    //是否已经回调过滑动结束
    private var scrollEndNotified = false
    /**
     * In pixels; the squared value is compared with the squared distance so no square root is
     * needed.
     */
    val touchSlop: Int

    private val touchSlopSquare: Int
    /**
     * Created on the first event, and only when isUseFling is set.
     */
    private var flingHelper: FlingTouchHelp? = null

    init {
        val configuration = ViewConfiguration.get(view.context)
        touchSlop = configuration.scaledTouchSlop
        touchSlopSquare = touchSlop * touchSlop
    }

    /**
     * Called on cancel; it leaves scrollEndNotified and any running fling untouched.
     */
    open fun reset() {
        isDragging = false
        isSingleTap = false
    }

    open fun onTouchEvent(ev: MotionEvent): Boolean {
        var isOverScroller = false
        // Below Android Q only the primary pointer's raw position is read here, so no averaging
        // happens; from Q on, getTouchPoint averages raw per-pointer coordinates.
        touchPoint = if (isUseGetRawX && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) Pair(ev.rawX, ev.rawY) else getTouchPoint(ev)
        val x = touchPoint!!.first
        val y = touchPoint!!.second
        var result = false
        if (isUseFling) {
            if (flingHelper == null) {
                flingHelper = FlingTouchHelp(view, isUpToAutoFling, {
                    // Only a gesture that became a drag reports a scroll end when its fling
                    // finishes.
                    if (isDragging) {
                        scrollEndNotified = true
                        onScrollEnd?.invoke()
                    }
                }, onFling) { x, y ->
                    onScroll?.invoke(x, y, true)
                }
            }
            // The helper sees the event first, so on down it stops a running fling before the
            // state below is reset; on up its result is the onFling answer.
            flingHelper!!.onTouchEvent(ev).also {
                result = result || it
            }
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = x
                downY = y
                lastX = x
                lastY = y
                isDragging = false
                isSingleTap = true
                scrollEndNotified = false
                // Claimed at once; in direction modes a move along the other axis hands the touch
                // back.
                view.parent.requestDisallowInterceptTouchEvent(true)
                // When onDown is set, its answer replaces the fling helper's result.
                result = onDown?.invoke(ev) ?: result
            }

            MotionEvent.ACTION_UP -> {
                if (isSingleTap) {
                    onSingleTap?.invoke(ev)
                }
                // If this up started a fling, the end is reported later by the fling-end callback
                // instead.
                if (isDragging && !isFlinging && !scrollEndNotified) {
                    scrollEndNotified = true
                    onScrollEnd?.invoke()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Last minus current, so moving the finger 5 px right gives offsetX -5.
                val offsetX = lastX - x
                val offsetY = lastY - y
                if (!isDragging) {
                    //判断是否移动的距离
                    val dragOffsetX = (x - downX).toInt()
                    val dragOffsetY = (y - downY).toInt()
                    val distance = dragOffsetX * dragOffsetX + dragOffsetY * dragOffsetY
                    when (scrollDirection) {
                        1 -> {
                            if (abs(dragOffsetX) > touchSlop && abs(dragOffsetX) > abs(dragOffsetY)) {
                                view.parent.requestDisallowInterceptTouchEvent(true)
                                isDragging = true
                            } else if (abs(dragOffsetY) > touchSlop && abs(dragOffsetY) > abs(dragOffsetX)) {
                                view.parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }

                        2 -> {
                            if (abs(dragOffsetY) > touchSlop && abs(dragOffsetY) > abs(dragOffsetX)) {
                                view.parent.requestDisallowInterceptTouchEvent(true)
                                isDragging = true
                            } else if (abs(dragOffsetX) > touchSlop && abs(dragOffsetX) > abs(dragOffsetY)) {
                                view.parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }

                        0 -> {
                            if (distance > touchSlopSquare) {
                                view.parent.requestDisallowInterceptTouchEvent(true)
                                isDragging = true
                            }
                        }
                    }
                    if (isDragging) {
                        isSingleTap = false
                        (onScroll?.invoke(offsetX, offsetY, false) ?: false).also {
                            isOverScroller = it
                            result = result || it
                        }
                        lastX = x
                        lastY = y
                    } else {
                        // Without a drag, a tap stays valid only inside the slop circle.
                        isSingleTap = touchSlopSquare >= distance
                    }
                } else {
                    isSingleTap = false
                    //在这里移动
                    if (abs(offsetX) >= 1 || abs(offsetY) >= 1) {
                        (onScroll?.invoke(offsetX, offsetY, false) ?: false).also {
                            isOverScroller = it
                            result = result || it
                        }
                        lastX = x
                        lastY = y
                    }
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                reset()
            }

            // Adding or lifting a pointer shifts the average point; rebasing both points keeps
            // that jump from being reported as a scroll.
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_POINTER_DOWN -> {
                lastX = x
                downX = x
                lastY = y
                downY = y
            }
        }
        return result || isOverScroller
    }

    /**
     * False when flinging is disabled, since the helper is then never created.
     */
    open val isFlinging: Boolean get() = flingHelper?.isFlinging ?: false

    private fun getTouchPoint(ev: MotionEvent): Pair<Float, Float> {
        // The lifting pointer is left out, so with pointers at x 100 and 300 the average moves
        // from 200 to the remaining pointer's x.
        val skipIndex = if ((ev.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP) {
            ev.actionIndex
        } else -1
        var sumX = 0f
        var sumY = 0f
        val count = ev.pointerCount
        for (i in 0 until count) {
            if (skipIndex == i) continue
            if (!isUseGetRawX) {
                sumX += ev.getX(i)
                sumY += ev.getY(i)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                sumX += ev.getRawX(i)
                sumY += ev.getRawY(i)
            } else {
                sumX += ev.rawX
                sumY += ev.rawY
            }
        }
        // The divisor counts only the pointers that were summed.
        val div: Int = if (skipIndex == -1) count else count - 1
        return Pair(sumX / div, sumY / div)
    }
}
