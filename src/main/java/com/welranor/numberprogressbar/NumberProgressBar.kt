/*
 * Draws a thin bar split by a percentage label that sits at the end of the filled part. progress
 * and max set the split, and onDraw lays out the filled bar, the label and the remaining bar from
 * left to right. The view's height comes from the label's text height plus padding.
 */
package com.welranor.numberprogressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 带百分比文字的水平进度条：已完成部分、百分比文字、未完成部分
 */
class NumberProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val reachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF2F80ED") }
    private val unreachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFCCCCCC") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF2F80ED")
        textSize = 10 * resources.displayMetrics.scaledDensity
    }
    private val barHeight = 2 * density
    private val textOffset = 3 * density

    var max: Int = 100
        set(value) {
            // Values of 0 or less are ignored, so max is never 0 in the divisions below.
            if (value > 0) {
                field = value
                invalidate()
            }
        }

    var progress: Int = 0
        set(value) {
            // Clamped to 0..max; for example, 150 with max 100 becomes 100.
            field = value.coerceIn(0, max)
            invalidate()
        }

    /** 显示的文字 */
    val progressText: String
        get() = "${progress * 100 / max}%"

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val h = (textPaint.descent() - textPaint.ascent()).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(h, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val text = progressText
        val textWidth = textPaint.measureText(text)
        // The bar length left after padding, the label and the two gaps. For example, width 300,
        // no padding, a 30 px label and 6 px gaps give 258, so progress 50 of 100 ends the filled
        // part at 129.
        val available = width - paddingLeft - paddingRight - textWidth - 2 * textOffset
        val reachedEnd = paddingLeft + available * progress / max
        val cy = height / 2f
        if (reachedEnd > paddingLeft) {
            canvas.drawRect(paddingLeft.toFloat(), cy - barHeight / 2, reachedEnd, cy + barHeight / 2, reachedPaint)
        }
        val textStart = reachedEnd + textOffset
        // Subtracting half of descent plus ascent centres the text vertically on the bar.
        canvas.drawText(text, textStart, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        val unreachedStart = textStart + textWidth + textOffset
        // The remaining bar is drawn only when the label leaves room for it.
        if (unreachedStart < width - paddingRight) {
            canvas.drawRect(unreachedStart, cy - barHeight / 2, (width - paddingRight).toFloat(), cy + barHeight / 2, unreachedPaint)
        }
    }
}
