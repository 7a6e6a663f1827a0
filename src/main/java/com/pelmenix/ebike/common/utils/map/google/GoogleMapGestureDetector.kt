/*
 * Feeds raw touch events to a ScaleGestureDetector and a GestureDetector, and turns pinches,
 * quick-scales, double taps and two-finger taps into zoom steps sent to the map through
 * moveCamera3. dispatchTouchEvent does nothing unless enabled is true. The scale listener and
 * dispatchTouchEvent share scaleEnded and cancelled. When a scale ends, the next event is
 * rewritten to ACTION_CANCEL, so the rest of that touch stream is not taken as a tap or pan.
 * Events are reported as consumed only while a multi-finger or scaling gesture is being handled.
 */
package com.pelmenix.ebike.common.utils.map.google

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.welranor.utils.other.ClassUtils
import com.google.android.gms.maps.CameraUpdateFactory
import kotlinx.coroutines.Job

/**
 * 地图的手势详情所
 */
class GoogleMapGestureDetector(val map: BaseGoogleMapHelp) {
    //是否启用
    var enabled = false

    //缩放是否结束
    var scaleEnded = false

    //缩放结束是否取消了事件
    var cancelled = false

    /**
     * 缩放手势
     */
    private val scaleDetector: ScaleGestureDetector by lazy {
        ScaleGestureDetector(
            map.view.context,
            object : ScaleGestureDetector.OnScaleGestureListener {
                private var anchoredScaleMode = false

                // The zoom step grows with the current zoom. For example, a factor of 1.1 at zoom
                // 15 gives zoomBy(0.1 × 15 × 0.2 = 0.3), or 0.15 in anchored mode. A factor of
                // exactly 1 does nothing.
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    val scaleFactor = detector.scaleFactor
                    val sensitivity = if (anchoredScaleMode) 0.1f else 0.2f
                    if (scaleFactor > 1) {
                        val f = (scaleFactor - 1) * map.getCurrentZoom() * sensitivity
                        val cu = CameraUpdateFactory.zoomBy(f)
                        map.moveCamera3(cu)
                    } else if (scaleFactor < 1) {
                        val f = (1 - scaleFactor) * map.getCurrentZoom() * sensitivity
                        val cu = CameraUpdateFactory.zoomBy(-f)
                        map.moveCamera3(cu)
                    }
                    return true
                }

                // If the reflective read fails or gives a non-Boolean, anchored mode falls back to
                // false. Starting a scale also clears scaleEnded and cancels any running job.
                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    //反射读取是否为锚点缩放模式
                    anchoredScaleMode =
                        ClassUtils.getFieldValue(detector, "inAnchoredScaleMode", null) as? Boolean ?: false
                    scaleEnded = false
                    job?.cancel()
                    return true
                }

                // Setting scaleEnded arms dispatchTouchEvent to cancel the next event. Clearing
                // cancelled lets that happen again for this gesture.
                override fun onScaleEnd(detector: ScaleGestureDetector) {
                    anchoredScaleMode = false
                    cancelled = false
                    scaleEnded = true
                }
            })
            .apply {
                // Sets the detector's private mMinSpan field to 100 by reflection, before any
                // event reaches the lazily built detector.
                ClassUtils.setFieldValue(this, "mMinSpan", 100)
                //可以快速缩放，抬起免滑动
                isQuickScaleEnabled = true
            }

    }

    var job: Job? = null
        private set
    private val gestureDetector: GestureDetector by lazy {
        GestureDetector(
            map.view.context,
            object : GestureDetector.SimpleOnGestureListener() {
                // Returning false for onDown, onSingleTapUp and onDoubleTap leaves single taps
                // unhandled here. Only the double-tap event stream is acted on.
                override fun onDown(ev: MotionEvent): Boolean {
                    return false
                }

                override fun onSingleTapUp(ev: MotionEvent): Boolean {
                    if (ev.pointerCount >= 2) {
                        return false
                    }
                    return false
                }

                override fun onDoubleTapEvent(ev: MotionEvent): Boolean {
                    // Zooms in by one level only on the release of the second tap. Down and move
                    // events of the double tap are still claimed by returning true.
                    if (ev.action.and(MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        val cu = CameraUpdateFactory.zoomBy(1f)
                        map.moveCamera3(cu)
                    }
                    return true
                }

                override fun onDoubleTap(ev: MotionEvent): Boolean {
                    return false
                }
            })
    }

    fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (enabled) {
            val action = ev.action.and(MotionEvent.ACTION_MASK)
            scaleDetector.onTouchEvent(ev)
            // This branch covers any multi-finger event, an active scale, and the first event
            // after a scale ends.
            if (ev.pointerCount >= 2 || scaleDetector.isInProgress || scaleEnded) {
                // While scaling, or after the post-scale cancel has been sent, the event is
                // swallowed. A two-finger lift with no scale in progress counts as a two-finger
                // tap and zooms out by one level.
                if (!scaleEnded || cancelled) {
                    if (ev.pointerCount == 2 && action == MotionEvent.ACTION_POINTER_UP) {
                        if (!scaleDetector.isInProgress) {
                            //两指轻拍 缩小
                            val cu = CameraUpdateFactory.zoomBy(-1f)
                            map.moveCamera3(cu)
                        }
                    }
                    return true
                }
                // This runs only when scaleEnded is true and cancelled is false. The caller's
                // event object itself is changed to ACTION_CANCEL. The flags then stop this from
                // happening again until onScaleEnd fires once more.
                ev.action = MotionEvent.ACTION_CANCEL
                cancelled = true
                scaleEnded = false
            }
            // The tap detector never sees events during a scale, so pinches do not fire double-tap
            // zooms.
            if (!scaleDetector.isInProgress) {
                gestureDetector.onTouchEvent(ev)
            }
        }
        return false
    }
}
