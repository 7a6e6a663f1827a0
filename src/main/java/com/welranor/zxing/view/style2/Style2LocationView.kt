/*
 * Draws a scan frame inside the padding: eight short strokes form the four corners, and a
 * horizontal line is swept from top to bottom by an endless, linear two-second animator. The
 * animator runs only while the view is attached, and each update stores the fraction and redraws.
 */
package com.welranor.zxing.view.style2

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 扫码框：四角的折线与上下移动的扫描线
 */
class Style2LocationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF2F80ED")
        strokeWidth = 4 * density
        style = Paint.Style.STROKE
    }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#AA2F80ED")
        strokeWidth = 2 * density
    }
    private var lineFraction = 0f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 2000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            lineFraction = it.animatedValue as Float
            invalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        // Cancelling on detach stops further updates and invalidate calls once the view has left
        // the window.
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val l = paddingLeft.toFloat()
        val t = paddingTop.toFloat()
        val r = (width - paddingRight).toFloat()
        val b = (height - paddingBottom).toFloat()
        // Corner arms are one eighth of the shorter inner side. For example, a 400 by 600 area
        // gives 50 px arms.
        val c = minOf(r - l, b - t) / 8
        canvas.drawLine(l, t, l + c, t, cornerPaint); canvas.drawLine(l, t, l, t + c, cornerPaint)
        canvas.drawLine(r, t, r - c, t, cornerPaint); canvas.drawLine(r, t, r, t + c, cornerPaint)
        canvas.drawLine(l, b, l + c, b, cornerPaint); canvas.drawLine(l, b, l, b - c, cornerPaint)
        canvas.drawLine(r, b, r - c, b, cornerPaint); canvas.drawLine(r, b, r, b - c, cornerPaint)
        // The line jumps back to the top after each cycle, because the animator restarts at 0
        // instead of reversing. It is inset by half an arm at each end.
        val y = t + (b - t) * lineFraction
        canvas.drawLine(l + c / 2, y, r - c / 2, y, linePaint)
    }
}
