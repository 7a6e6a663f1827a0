/*
 * Draws a centre dot, a translucent circle of radius pixels with an outline, a line from the
 * centre to the right edge, and a text label beside that line. The radius and text setters call
 * postInvalidate, so they can be set from off the UI thread and the view redraws with the new
 * values. The paints are built lazily on first use in onDraw.
 */
package com.pelmenix.ebike.module.main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.main.R

class GeofenceDistanceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    //显示的半径，单位px
    var radius = 0F
        set(value) {
            field = value
            postInvalidate()
        }

    //显示的文本
    var text = "1000M"
        set(value) {
            field = value
            postInvalidate()
        }
    /**
     * 中间点的半径
     */
    private val radiusMini: Float by lazy { DimensUtils.dip2px(5).toFloat() }
    private val lineWidth: Float by lazy { DimensUtils.dip2px(1).toFloat() }
    private val paintStroke by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = DimensUtils.dip2px(2).toFloat()
            color = ResUtils.getColor(R.color.colorPrimary)
        }
    }
    private val paintFill by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ResUtils.getColor(R.color.colorPrimary)
            // 100 / 4 is 25 out of 255, so the fill is mostly transparent.
            alpha = 100 / 4
        }
    }
    private val paintMini by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ResUtils.getColor(R.color.colorPrimary)
        }
    }
    private val paintLine by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ResUtils.getColor(R.color.colorPrimary)
            strokeWidth = lineWidth
        }
    }
    private val textPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ResUtils.getColor(R.color.colorPrimary)
            textSize = DimensUtils.dip2px(12).toFloat()
        }
    }

    /**
     * It is measured again on every access, so it always matches the current text.
     */
    private val textRect: Rect
        get() {
            val rect = Rect()
            textPaint.getTextBounds(text, 0, text.length, rect)
            return rect
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val x = width / 2F
        val y = height / 2F
        //画中间点
        canvas.drawCircle(x, y, radiusMini, paintMini)
        // The circle, outline and line appear only when radius is larger than the centre dot, so a
        // zero or small radius shows the dot alone.
        if (radius > 0 && radius > radiusMini) {
            //画圆并填充
            canvas.drawCircle(x, y, radius, paintFill)
            canvas.drawCircle(width / 2F, height / 2F, radius, paintStroke)
            //画辅助线
            canvas.drawLine(x, y, x + radius, y, paintLine)
        }
        if (!text.isEmpty()) {
            //画文字
            val rect = textRect
            // The text starts dip2px(15) right of centre, with its baseline dip2px(5) above the
            // line.
            val tx = x + DimensUtils.dip2px(3 * 5).toFloat()
            val ty = y - DimensUtils.dip2px(5f).toFloat()
            val tw = tx + rect.width()
            val endX = x + radius - DimensUtils.dip2px(3).toFloat()
            //如果右边界在文字内部，就需要把文字画到圆的外部
            if (endX > tx && endX < tw) {
                canvas.drawText(text, tx + (endX - tx + DimensUtils.dip2px(5f).toFloat()), ty, textPaint)
            } else {
                canvas.drawText(text, tx, ty, textPaint)
            }
        }
    }

}
