/*
 * Stand-in for jaygoo RangeSeekBar (not served by any registry here): a seek bar over a range
 * [minProgress, maxProgress] with one thumb (rsb_mode single) or two (range). Dragging a thumb moves
 * its value and reports it through OnRangeChangedListener (isFromUser = true); setProgress reports
 * with isFromUser = false. XML attributes (attrs_other.xml): rsb_mode, rsb_min, rsb_max,
 * rsb_progress_color, rsb_progress_default_color, rsb_indicator_show_mode (alwaysShow: each thumb's
 * value above it, in its indicator format).
 */
package com.jaygoo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.pelmenix.ebike.R
import java.text.DecimalFormat
import kotlin.math.abs

class RangeSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val leftSeekBar = SeekBar(this, true)
    val rightSeekBar = SeekBar(this, false)

    /** SEEKBAR_MODE_SINGLE (one thumb, the left one) or SEEKBAR_MODE_RANGE. */
    var seekBarMode = SEEKBAR_MODE_SINGLE
        private set

    var minProgress = 0f
        private set
    var maxProgress = 100f
        private set

    private var listener: OnRangeChangedListener? = null
    private var dragging: SeekBar? = null
    private val thumbRadius = 12f * resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4f * resources.displayMetrics.density }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val thumbRingPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
    }
    private var indicatorAlwaysShown = false
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = 13f * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }
    /** The room above the thumbs that the values take when they are always shown. */
    private fun indicatorHeight() = if (indicatorAlwaysShown) indicatorPaint.textSize * 1.5f else 0f
    private var progressColor = Color.rgb(0x21, 0x96, 0xF3)
    private var progressDefaultColor = Color.LTGRAY

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar, defStyleAttr, 0)
            seekBarMode = a.getInt(R.styleable.RangeSeekBar_rsb_mode, SEEKBAR_MODE_SINGLE)
            minProgress = a.getFloat(R.styleable.RangeSeekBar_rsb_min, 0f)
            maxProgress = a.getFloat(R.styleable.RangeSeekBar_rsb_max, 100f)
            progressColor = a.getColor(R.styleable.RangeSeekBar_rsb_progress_color, progressColor)
            progressDefaultColor = a.getColor(R.styleable.RangeSeekBar_rsb_progress_default_color, progressDefaultColor)
            indicatorAlwaysShown = a.getInt(R.styleable.RangeSeekBar_rsb_indicator_show_mode, 0) == INDICATOR_ALWAYS_SHOW
            a.recycle()
        }
        leftSeekBar.progress = minProgress
        rightSeekBar.progress = maxProgress
    }

    fun setOnRangeChangedListener(listener: OnRangeChangedListener?) {
        this.listener = listener
    }

    /** Sets the range; the thumbs are kept inside it. */
    fun setRange(min: Float, max: Float) {
        require(max > min) { "range max $max must be greater than min $min" }
        minProgress = min
        maxProgress = max
        setProgress(leftSeekBar.progress, rightSeekBar.progress)
    }

    fun setProgress(value: Float) {
        setProgress(value, rightSeekBar.progress)
    }

    fun setProgress(leftValue: Float, rightValue: Float) {
        move(leftValue, rightValue)
        listener?.onRangeChanged(this, leftSeekBar.progress, rightSeekBar.progress, false)
    }

    fun setIndicatorTextDecimalFormat(formatPattern: String) {
        leftSeekBar.indicatorTextDecimalFormat = DecimalFormat(formatPattern)
        rightSeekBar.indicatorTextDecimalFormat = DecimalFormat(formatPattern)
    }

    private fun move(leftValue: Float, rightValue: Float) {
        val left = leftValue.coerceIn(minProgress, maxProgress)
        leftSeekBar.progress = left
        rightSeekBar.progress = if (seekBarMode == SEEKBAR_MODE_RANGE) rightValue.coerceIn(left, maxProgress) else maxProgress
        invalidate()
    }

    private fun lineStart() = paddingLeft + thumbRadius
    private fun lineEnd() = width - paddingRight - thumbRadius

    private fun xOf(value: Float): Float =
        lineStart() + (lineEnd() - lineStart()) * (value - minProgress) / (maxProgress - minProgress)

    private fun valueAt(x: Float): Float {
        val span = (lineEnd() - lineStart()).coerceAtLeast(1f)
        return minProgress + (maxProgress - minProgress) * ((x - lineStart()) / span).coerceIn(0f, 1f)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = resolveSize((thumbRadius * 2 + indicatorHeight()).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = (height + indicatorHeight()) / 2f
        linePaint.color = progressDefaultColor
        canvas.drawLine(lineStart(), y, lineEnd(), y, linePaint)
        val from = if (seekBarMode == SEEKBAR_MODE_RANGE) xOf(leftSeekBar.progress) else lineStart()
        val to = if (seekBarMode == SEEKBAR_MODE_RANGE) xOf(rightSeekBar.progress) else xOf(leftSeekBar.progress)
        linePaint.color = progressColor
        canvas.drawLine(from, y, to, y, linePaint)
        thumbPaint.style = Paint.Style.FILL
        thumbRingPaint.color = progressColor
        for (bar in if (seekBarMode == SEEKBAR_MODE_RANGE) listOf(leftSeekBar, rightSeekBar) else listOf(leftSeekBar)) {
            // A white thumb ringed in the progress colour, so it shows on a white screen too.
            canvas.drawCircle(xOf(bar.progress), y, thumbRadius, thumbPaint)
            canvas.drawCircle(xOf(bar.progress), y, thumbRadius - thumbRingPaint.strokeWidth / 2, thumbRingPaint)
            if (indicatorAlwaysShown) {
                val half = indicatorPaint.measureText(bar.indicatorText) / 2
                val x = xOf(bar.progress).coerceIn(paddingLeft + half, width - paddingRight - half)
                canvas.drawText(bar.indicatorText, x, y - thumbRadius - indicatorPaint.textSize / 2, indicatorPaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val bar = if (seekBarMode == SEEKBAR_MODE_RANGE &&
                    abs(event.x - xOf(rightSeekBar.progress)) < abs(event.x - xOf(leftSeekBar.progress))
                ) rightSeekBar else leftSeekBar
                dragging = bar
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.a(this, bar.isLeft)
                drag(bar, event.x)
            }
            MotionEvent.ACTION_MOVE -> dragging?.let { drag(it, event.x) }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging?.let {
                drag(it, event.x)
                dragging = null
                listener?.c(this, it.isLeft)
            }
        }
        return true
    }

    private fun drag(bar: SeekBar, x: Float) {
        val value = valueAt(x)
        if (bar.isLeft) {
            move(if (seekBarMode == SEEKBAR_MODE_RANGE) minOf(value, rightSeekBar.progress) else value, rightSeekBar.progress)
        } else {
            move(leftSeekBar.progress, value)
        }
        listener?.onRangeChanged(this, leftSeekBar.progress, rightSeekBar.progress, true)
    }

    companion object {
        const val SEEKBAR_MODE_SINGLE = 1
        const val SEEKBAR_MODE_RANGE = 2
        const val INDICATOR_ALWAYS_SHOW = 3
    }
}
