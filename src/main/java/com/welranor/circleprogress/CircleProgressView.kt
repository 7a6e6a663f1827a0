/*
 * Draws a circular progress ring. It shows either a fixed arc of progress/max starting at the top,
 * or, when progress is negative, a 270-degree arc turned by an endless one-second linear animator.
 * The progress setter and the attach, detach and visibility callbacks all lead to updateAnimation,
 * which keeps the animator running only while the view should spin, is attached and is visible.
 * The color and stroke width come from styled attributes, and a full background ring is drawn only
 * when its color is not transparent.
 */
package com.welranor.circleprogress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.pelmenix.ebike.R

/**
 * 圆形进度：[progress] 小于 0 时为转圈（不确定进度），否则画出 progress/[max] 的圆弧
 *
 * 属性（attrs_views.xml）：cpv_color、cpv_backgroundColor、cpv_strokeWidth
 */
class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val backPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val rect = RectF()
    /**
     * Current spin angle in degrees, from 0 to 360, written by the animator and read by onDraw as
     * the arc start offset.
     */
    private var rotation = 0f
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            rotation = it.animatedValue as Float
            invalidate()
        }
    }

    /** 进度，小于 0 为转圈 */
    var progress: Int = -1
        set(value) {
            field = value
            updateAnimation()
            invalidate()
        }

    var max: Int = 100

    /** 进度颜色 */
    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
            invalidate()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView, defStyleAttr, 0)
        paint.color = a.getColor(R.styleable.CircleProgressView_cpv_color, Color.parseColor("#FF2F80ED"))
        backPaint.color = a.getColor(R.styleable.CircleProgressView_cpv_backgroundColor, Color.TRANSPARENT)
        // The default stroke is 3dp in pixels, and both paints share it so the background ring
        // lines up under the progress arc.
        val stroke = a.getDimension(R.styleable.CircleProgressView_cpv_strokeWidth, 3 * resources.displayMetrics.density)
        a.recycle()
        paint.strokeWidth = stroke
        backPaint.strokeWidth = stroke
    }

    /** 是否在转圈 */
    val isSpinning: Boolean
        get() = animator.isRunning

    private fun updateAnimation() {
        // All three conditions must hold, so a hidden or detached view never keeps the infinite
        // animator ticking and invalidating.
        val spin = progress < 0 && isAttachedToWindow && visibility == VISIBLE
        // The isStarted checks make repeated calls harmless, so a new progress value does not
        // restart the spin from 0.
        if (spin && !animator.isStarted) animator.start()
        if (!spin && animator.isStarted) animator.cancel()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Default 40dp square, used as the wanted size; resolveSize keeps an EXACTLY spec and caps
        // the size at an AT_MOST one.
        val def = (40 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(def, widthMeasureSpec), resolveSize(def, heightMeasureSpec))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateAnimation()
    }

    override fun onDetachedFromWindow() {
        // Stops the infinite animator while detached; onAttachedToWindow starts it again if the
        // view should still spin.
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // 可能在父类构造期间回调，此时 animator 尚未初始化
        @Suppress("SENSELESS_COMPARISON")
        if (animator != null) updateAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centred on the arc path, so insetting by half the width keeps it inside
        // the padded square.
        val half = paint.strokeWidth / 2
        // The ring fits the smaller padded side and is centred on the other, e.g. 100x60 with no
        // padding gives size 60 and left 20.
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2
        rect.set(left + half, top + half, left + size - half, top + size - half)
        // A transparent background color, the default, skips the background ring entirely.
        if (backPaint.color != Color.TRANSPARENT) {
            canvas.drawArc(rect, 0f, 360f, false, backPaint)
        }
        if (progress < 0) {
            // drawArc measures angle 0 at the 3 o'clock position, so subtracting 90 starts the arc
            // at the top when rotation is 0.
            canvas.drawArc(rect, rotation - 90f, 270f, false, paint)
        } else {
            // Progress is clamped to 0..max and max to at least 1, so a max of 0 sweeps 0 instead
            // of dividing by zero. For example, 25 of 100 sweeps 90 degrees and 150 of 100 sweeps
            // 360.
            val sweep = 360f * progress.coerceIn(0, max) / max.coerceAtLeast(1)
            canvas.drawArc(rect, -90f, sweep, false, paint)
        }
    }
}
