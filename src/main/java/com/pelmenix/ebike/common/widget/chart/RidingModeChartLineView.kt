/*
 * Draws one line per assist level from the origin to its 0..100 point, with a dot and a label, and
 * turns touches into callbacks. px and py map chart units into the view, inset by pad, with y
 * growing upward. A touch down picks a point through hit. Moves report per-step deltas only for
 * the current level, and an up with no reported move counts as a click. The view never edits the
 * points; callers change the data and then call refresh.
 */
package com.pelmenix.ebike.common.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.welranor.utils.other.DimensUtils
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import kotlin.math.hypot

/**
 * 将助力等级转换为带圈的数字
 * ①	②	③	④	⑤
 */
fun AssisLevel.numberText(): String {
    // Gives each of the five named levels its own circled digit, which RmChartLineData.label puts
    // before the level text.
    return when (this) {
        AssisLevel.ECO -> "①"
        AssisLevel.ECO_PLUS -> "②"
        AssisLevel.TOUR -> "③"
        AssisLevel.TOUR_PLUS -> "④"
        AssisLevel.BOOST -> "⑤"
        else -> ""
    }
}

/**
 * 骑行模式图表：每个档位一条从原点到 (x, y) 的线，x、y 都是 0..100；
 * 点击某个档位的点回调 [setOnItemClick]，拖动当前档位的点回调 [setOnItemMove]（移动量按图表单位，向上为正）
 */
class RidingModeChartLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** 要画的档位，后面的画在上面 */
    var showData: MutableList<RmChartLineData>? = null
        set(value) {
            // Only reassigning the list passes through this setter; edits to the list or its items
            // need refresh to redraw.
            field = value
            invalidate()
        }

    private var onItemClick: ((Int, RmChartLineData) -> Unit)? = null
    private var onItemMove: ((Int, RmChartLineData, Float, Float) -> Unit)? = null

    fun setOnItemClick(listener: (index: Int, data: RmChartLineData) -> Unit) {
        onItemClick = listener
    }

    fun setOnItemMove(listener: (index: Int, data: RmChartLineData, moveX: Float, moveY: Float) -> Unit) {
        onItemMove = listener
    }

    /** 数据在外面改过后重画 */
    fun refresh() = invalidate()

    private val pad = DimensUtils.dip2px(16).toFloat()
    private val dotRadius = DimensUtils.dip2px(6).toFloat()
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = DimensUtils.dip2px(2).toFloat()
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = DimensUtils.dip2px(10).toFloat() }

    /**
     * Floored at 1 px so the divisions in onTouchEvent never divide by zero when the view is
     * smaller than twice pad.
     */
    private fun chartWidth() = (width - 2 * pad).coerceAtLeast(1f)
    private fun chartHeight() = (height - 2 * pad).coerceAtLeast(1f)
    /**
     * Example: width 432 and pad 32 give chartWidth 368, so x 50 lands at 32 + 184 = 216.
     */
    private fun px(x: Float) = pad + x / 100f * chartWidth()
    /**
     * Flips y so that 0 is at the bottom edge: height 300, pad 32 and y 25 give 300 - 32 - 59 =
     * 209.
     */
    private fun py(y: Float) = height - pad - y / 100f * chartHeight()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        // Width is always the spec size. Height is the spec size only when it is exact, otherwise
        // three quarters of the width, so 400 wide gives 300.
        val h = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) MeasureSpec.getSize(heightMeasureSpec) else w * 3 / 4
        setMeasuredDimension(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        showData?.forEach { d ->
            linePaint.color = d.color
            // Alpha is set after color because setting the color also replaces the alpha.
            linePaint.alpha = if (d.isCurrent) 255 else 110
            canvas.drawLine(px(0f), py(0f), px(d.x), py(d.y), linePaint)
            dotPaint.color = d.color
            canvas.drawCircle(px(d.x), py(d.y), if (d.isCurrent) dotRadius * 1.4f else dotRadius, dotPaint)
            textPaint.color = d.color
            canvas.drawText(d.label, px(d.x) + dotRadius * 1.5f, py(d.y), textPaint)
        }
    }

    private var touchIndex = -1
    private var lastX = 0f
    private var lastY = 0f
    private var moved = false

    /** 离 (x, y) 最近、且在点击范围内的档位，后画的优先 */
    private fun hit(x: Float, y: Float): Int {
        val list = showData ?: return -1
        val range = dotRadius * 3
        // Scanning from the end returns the first point in range among those drawn last, so the
        // topmost of overlapping points wins.
        for (i in list.indices.reversed()) {
            val d = list[i]
            if (hypot(px(d.x) - x, py(d.y) - y) <= range) return i
        }
        return -1
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val list = showData ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchIndex = hit(event.x, event.y)
                lastX = event.x
                lastY = event.y
                moved = false
                // Keeps a scrolling parent from taking over the drag once a point is hit; with no
                // hit, returning false drops the rest of the gesture.
                if (touchIndex >= 0) parent?.requestDisallowInterceptTouchEvent(true)
                return touchIndex >= 0
            }
            MotionEvent.ACTION_MOVE -> {
                val d = list.getOrNull(touchIndex) ?: return false
                // 只有当前档位可以拖动
                if (!d.isCurrent) return true
                // Pixel deltas become chart units, with y negated because screen y grows downward:
                // chartWidth 368 and a 36.8 px move right give dx 10.
                val dx = (event.x - lastX) / chartWidth() * 100f
                val dy = -(event.y - lastY) / chartHeight() * 100f
                if (dx != 0f || dy != 0f) {
                    moved = true
                    // The anchor advances only when a step is reported, so each callback gets the
                    // change since the previous one.
                    lastX = event.x
                    lastY = event.y
                    onItemMove?.invoke(touchIndex, d, dx, dy)
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                val d = list.getOrNull(touchIndex)
                // Any reported movement, however small, suppresses the click.
                if (d != null && !moved) onItemClick?.invoke(touchIndex, d)
                touchIndex = -1
                return d != null
            }
            MotionEvent.ACTION_CANCEL -> touchIndex = -1
        }
        return false
    }
}
