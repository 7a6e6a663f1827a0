/*
 * Draws a circular hold-to-confirm button on its view and runs `call` once the user has held it
 * long enough. Touching down starts a coroutine that raises `progress` in steps and redraws after
 * each step. `draw` renders a plain circle while idle and a ringed circle with a progress arc
 * while held. Lifting or cancelling the touch resets `progress` and cancels the coroutine; a short
 * tap shows `clickTips`.
 */
package com.pelmenix.ebike.module.main.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.welranor.core.BaseUtils
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.extend.lifecycleOwner
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class StopDrawable(
    private val view: View,
    private val normalId: Int,
    private val gradientColorId: Int,
    private val strokeColorId: Int,
    private val strokeColorId2: Int,
    private val radius: Float,
    private val clickTips: String,
    private val call: () -> Unit,
) : GradientDrawable(), View.OnTouchListener {
    /**
     * One paint draws both the full ring and the progress arc, so `draw` sets its color before
     * each of those two calls.
     */
    private val strokePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = ResUtils.getColor(strokeColorId)
            strokeWidth = DimensUtils.dip2px(3).toFloat()
            style = Paint.Style.STROKE
        }
    }
    private val bgPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = ResUtils.getColor(normalId)
            style = Paint.Style.FILL
        }
    }
    private val bgPaint2 by lazy {
        Paint().apply {
            isAntiAlias = true
            color = ResUtils.getColor(gradientColorId)
            style = Paint.Style.FILL
        }
    }
    /**
     * A value of 0 means idle; while held it climbs in steps of 3 (3, 6, … 102).
     */
    private var progress = 0

    init {
        view.setOnTouchListener(this)
        setColor(ResUtils.getColor(gradientColorId))
        cornerRadius = DimensUtils.dip2px(radius).toFloat()
    }

    private var job: Job? = null
    /**
     * Resets `progress`, then ticks in the view's lifecycle scope, so the loop stops when that
     * owner is destroyed.
     */
    private fun start() {
        progress = 0
        val scope = view.lifecycleOwner.lifecycleScope
        var context: CoroutineContext = EmptyCoroutineContext
        // Attach the app-wide exception handler unless the context already has one
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context += BaseUtils.coroutineExceptionHandler!!
            }
        }
        job = scope.launch(context) {
            delay(0)
            while (true) {
                if (progress >= 100) {
                    return@launch
                }
                // Each tick adds 3 and waits duration / 100 = 20 ms. After 34 ticks `progress` is
                // 102 (about 680 ms), so `call` runs once, and the next check ends the loop.
                progress += 3
                delay(duration / 100L)
                invalidateSelf()
                if (progress >= 100) {
                    call()
                }
            }
        }
    }

    override fun draw(canvas: Canvas) {
        // The 1 dp is subtracted here and half of it is added back by the translate, which leaves
        // a half-dp margin on every side.
        val width = view.width - DimensUtils.dip2px(1f)
        val height = view.height - DimensUtils.dip2px(1f)
        canvas.save()
        canvas.translate(DimensUtils.dip2px(1f) / 2f, DimensUtils.dip2px(1f) / 2f)
        if (progress > 0) {
            // With a 3 dp stroke this is 2 dp. Both the ring and the arc bounds are pulled inward
            // by it.
            val delta = strokePaint.strokeWidth - DimensUtils.dip2px(1f)
            val centerX = width / 2f
            val centerY = height / 2f
            canvas.drawCircle(centerX, centerY, width / 2f, bgPaint2)
            canvas.drawCircle(centerX, centerY, width / 2f - DimensUtils.dip2px(8), bgPaint)
            val rect = RectF(
                delta,
                delta,
                (width - delta),
                (height - delta)
            )
            strokePaint.color = ResUtils.getColor(strokeColorId)
            canvas.drawCircle(centerX, centerY, width / 2f - delta, strokePaint)
            strokePaint.color = ResUtils.getColor(strokeColorId2)
            // The sweep starts at the top and goes clockwise; at `progress` 102 it is 367.2
            // degrees, a full circle.
            canvas.drawArc(rect, -90f, (360 * (progress / 100f)), false, strokePaint)
        } else {
            // The center x equals the radius, so the circle fills the inset width.
            val radius = width / 2f
            canvas.drawCircle(radius, height / 2f, radius, bgPaint)
        }
        canvas.restore()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                start()
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Only an up event at 40 or below (at most 13 ticks, about 260 ms) shows
                // `clickTips`; a cancel never does.
                if (event.actionMasked == MotionEvent.ACTION_UP && progress <= 40) {
                    SuperToast.show(clickTips)
                }
                progress = 0
                invalidateSelf()
                job?.cancel()
            }
        }

        // Returning true consumes the gesture, so this listener keeps receiving its move, up and
        // cancel events.
        return true
    }

    companion object {
        /**
         * In milliseconds; divided by 100 it gives the 20 ms tick.
         */
        val duration = 2000
    }
}
