/*
 * Turns a touch stream into a fling animation for a view. onTouchEvent feeds every event into a
 * VelocityTracker, and on finger up, if either axis is faster than the minimum, it passes the
 * velocities to onFling and, when auto-fling is on, starts an OverScroller fling with the
 * velocities negated. The helper is itself the Runnable posted to the view: each run advances the
 * scroller, reports the per-frame delta through onScroll and re-posts itself, then calls
 * onFlingEnd when the animation is over. ACTION_DOWN stops any running fling, so a new touch
 * interrupts the animation.
 */
package com.welranor.utils.ui.gesture

import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import kotlin.math.abs

/**
 * 描述：触摸的惯性滑动帮助类
 *
 */
open class FlingTouchHelp(
        /**
         * 让哪个view触摸惯性
         */
        private val view: View,
        /**
         * 手指抬起自动开启惯性滑动
         * 自动开启后，手动调用 [startFling] 会覆盖上一次的状态
         */
        private val isUpToAutoFling: Boolean = true,
        /**
         * 完成惯性滑动
         */
        private val onFlingEnd: (() -> Unit)? = null,
        /**
         * 开始惯性滑动
         * @return 作为 [onTouchEvent] 的返回值
         */
        private val onFling: ((Float, Float) -> Boolean)? = null,
        /**
         * 惯性滑动回调，回传每次的偏移量
         */
        private val onScroll: ((Float, Float) -> Unit)? = null
) : Runnable {
    private val scroller = OverScroller(view.context)
    private var velocityTracker: VelocityTracker? = null
    /**
     * Previous scroller position; run subtracts it from the current one to get each frame's delta.
     */
    private var lastX = 0
    private var lastY = 0
    /**
     * Bounds in pixels per second: the maximum caps computeCurrentVelocity, and the minimum is the
     * speed one axis must exceed on up to count as a fling.
     */
    private var maxFlingVelocity: Int = 0
    private var minFlingVelocity: Int = 0

    /**
     * Defaults come from the density-scaled ViewConfiguration; the public setters can override
     * them afterwards.
     */
    init {
        ViewConfiguration.get(view.context).also {
            setMaxFlingVelocity(it.scaledMaximumFlingVelocity)
            setMinFlingVelocity(it.scaledMinimumFlingVelocity)
        }
    }

    /**
     * 停止惯性滑动
     */
    open fun stopFling() {
        // Removing the posted Runnable means run never sees the stopped fling, so onFlingEnd is
        // not called for it.
        scroller.forceFinished(true)
        view.removeCallbacks(this)
    }

    /**
     * 开启惯性滑动
     * @param vX x的初始速度
     * @param vY y的初始速度
     */
    open fun startFling(vX: Int, vY: Int) {
        // Reset to match the fling's start at 0,0, so the first frame's delta is measured from the
        // origin.
        lastY = 0
        lastX = 0
        // Unbounded limits make currX/currY pure displacement; for example, currX 12 after the
        // first frame gives a delta of 12.
        scroller.fling(
                0,
                0,                // start
                vX,
                vY,                 // velocities
                Int.MIN_VALUE,
                Int.MAX_VALUE, // x
                Int.MIN_VALUE,
                Int.MAX_VALUE)       // y
        view.post(this)
    }

    /**
     * 触摸事件处理
     * @return 手指抬起时 [onFling] 的返回值
     */
    open fun onTouchEvent(ev: MotionEvent): Boolean {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(ev)
        val action = ev.actionMasked
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                stopFling()
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // Units of 1000 give pixels per second.
                velocityTracker!!.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                val actionIndex = ev.actionIndex
                val pId = ev.getPointerId(actionIndex)
                val velX = velocityTracker!!.getXVelocity(pId)
                val velY = velocityTracker!!.getYVelocity(pId)
                for (i in 0 until ev.pointerCount) {
                    if (i == actionIndex) continue
                    val nextPointerId = ev.getPointerId(i)
                    // A negative dot product means the lifting pointer moved against a remaining
                    // one, as in a pinch. For example, 300·-200 + 0·0 = -60000, so the tracked
                    // velocity is discarded and no fling follows.
                    if (velX * velocityTracker!!.getXVelocity(nextPointerId)
                            + velY * velocityTracker!!.getYVelocity(nextPointerId) < 0
                    ) {
                        velocityTracker!!.clear()
                        return false
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                var isFling = false
                // Index 0 is used because only the last pointer is left at ACTION_UP.
                val pointerId = ev.getPointerId(0)
                velocityTracker!!.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                val yVelocity = velocityTracker!!.getYVelocity(pointerId)
                val xVelocity = velocityTracker!!.getXVelocity(pointerId)
                if (abs(yVelocity) > minFlingVelocity || abs(xVelocity) > minFlingVelocity) {
                    isFling = onFling?.invoke(xVelocity, yVelocity) ?: false
                    if (isUpToAutoFling) {
                        // Negated so the deltas have the sign of XGestureDetector's drag offsets,
                        // which are last minus current: a rightward finger yields negative x
                        // deltas.
                        startFling(
                                (xVelocity * -1).toInt(),
                                (yVelocity * -1).toInt()
                        )
                    }
                }
                // Recycled after every up, so the next gesture obtains a fresh tracker.
                velocityTracker?.recycle()
                velocityTracker = null
                return isFling
            }
        }
        return false
    }

    override fun run() {
        if (scroller.isFinished) {
            onFlingEnd?.invoke()
            return
        }
        // Returns false once the animation has run out, which ends the loop.
        if (scroller.computeScrollOffset()) {
            val newX = scroller.currX
            val newY = scroller.currY
            onScroll?.invoke((newX - lastX).toFloat(), (newY - lastY).toFloat())
            lastX = newX
            lastY = newY
            // About one frame at 60 Hz.
            view.postDelayed(this, 16)
        } else {
            onFlingEnd?.invoke()
        }
    }

    /**
     * 是否正在Fling中
     */
    open val isFlinging: Boolean
        get() = !scroller.isFinished

    fun setMaxFlingVelocity(velocity: Int) {
        this.maxFlingVelocity = velocity
    }

    fun setMinFlingVelocity(velocity: Int) {
        this.minFlingVelocity = velocity
    }
}
