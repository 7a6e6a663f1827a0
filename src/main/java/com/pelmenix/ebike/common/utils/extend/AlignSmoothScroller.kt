/*
 * Scrolls a RecyclerView smoothly to a target item, lines the item's start up with the list's
 * start, and reports start and stop to optional callbacks.
 */
package com.pelmenix.ebike.common.utils.extend

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import com.welranor.utils.AppUtils

/**
 * 平滑滚动并对齐到指定位置
 * @param millisecondsPerInch 滚动速度 每英寸的毫秒数
 * @param onStartCallback 滚动开始时的回调
 * @param onStopCallback 滚动停止时的回调
 */
class AlignSmoothScroller(
    private val millisecondsPerInch: Float,
    private val onStartCallback: (() -> Unit)? = null,
    private val onStopCallback: (() -> Unit)? = null
) : LinearSmoothScroller(AppUtils.app) {

    override fun onStart() {
        super.onStart()
        onStartCallback?.invoke()
    }

    override fun onStop() {
        super.onStop()
        onStopCallback?.invoke()
    }

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // snapPreference is ignored, so the item's start always lands on the box start: with
        // viewStart 300 and boxStart 0 this returns -300.
        return boxStart - viewStart
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        // Time per pixel is millisecondsPerInch over the screen dpi, e.g. 100 ms per inch at 400
        // dpi gives 0.25 ms per pixel; with no metrics it divides by 1.
        return millisecondsPerInch / (displayMetrics?.densityDpi ?: 1)
    }
}
