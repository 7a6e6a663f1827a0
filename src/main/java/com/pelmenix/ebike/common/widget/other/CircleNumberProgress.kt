/*
 * Draws a gray ring, a primary-colored arc for the progress, and the percent value centered
 * inside. Setting progress clamps the value and redraws. progressWidth sets the stroke of both
 * ring paints, and draw reads it to inset the shapes.
 */
package com.pelmenix.ebike.common.widget.other

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.R
import kotlin.math.max
import kotlin.math.min

/**
 * 圆形 数字进度条
 */
class CircleNumberProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    var progress = 0
        set(value) {
            // Clamped to 0..100, so 150 becomes 100 and -5 becomes 0.
            field = min(max(0, value), 100)
            invalidate()
        }

    private val bgPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = ResUtils.getColor(R.color.gray_e5)
            strokeWidth = DimensUtils.dip2px(5).toFloat()
            style = Paint.Style.STROKE
        }
    }
    private val progressPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = ResUtils.getColor(R.color.colorPrimary)
            strokeWidth = DimensUtils.dip2px(5).toFloat()
            style = Paint.Style.STROKE
        }
    }
    private val textPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ResUtils.getColor(R.color.text_color_33)
            textSize = DimensUtils.dip2px(25).toFloat()
        }
    }


    /**
     * This setter does not redraw; the new width shows on the next draw.
     */
    var progressWidth = DimensUtils.dip2px(5).toFloat()
        set(value) {
            field = value
            bgPaint.strokeWidth = value
            progressPaint.strokeWidth = value
        }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val x = width / 2F
        val y = height / 2F
        // The radius is inset by half the stroke so the ring stays inside the view's width.
        canvas.drawCircle(x, y, width / 2f - progressWidth / 2, bgPaint)
        val oval = RectF(progressWidth / 2, progressWidth / 2, width - progressWidth / 2, height - progressWidth / 2)

        // Starts at the top (-90°) and sweeps 3.6° clockwise per percent, so 25 gives 90°.
        canvas.drawArc(oval, -90f, 360f * (progress.toFloat() / 100), false, progressPaint)

        val text = "${progress}%"
        val bounds = Rect()
        // 测量文本边界
        textPaint.getTextBounds(text, 0, text.length, bounds)

        // Centers the text on the view center: bounds of 60x20 put the start at x - 30 and the
        // baseline at y + 10.
        val rW = bounds.width() / 2
        val rH = bounds.height() / 2f
        canvas.drawText(text, x - rW, y + rH, textPaint)
    }
}
