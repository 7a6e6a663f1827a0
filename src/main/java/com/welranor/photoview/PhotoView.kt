/*
 * Shows a drawable through an image matrix made of baseMatrix, which fits the whole drawable
 * centered into the padded size, followed by suppMatrix, which holds the user's zoom and pan.
 * Pinch, double tap and drag change suppMatrix and call applyMatrix. applyMatrix recombines both
 * matrices, centers or edge-clamps the image and installs the result. The base is recomputed on
 * frame changes and new drawables, and a new drawable also clears the user zoom.
 */
package com.welranor.photoview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * 可缩放的图片：双指缩放、双击放大/还原、放大后拖动；点击回调 setOnClickListener
 */
open class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val baseMatrix = Matrix()
    private val suppMatrix = Matrix()
    private val drawMatrix = Matrix()
    private val rect = RectF()

    /**
     * Bounds on the user zoom in suppMatrix, relative to the fitted size, where 1 means fitted.
     */
    var minScale = 1f
    var maxScale = 4f

    /** 当前缩放 */
    val scale: Float
        get() {
            // Reads only the X scale of suppMatrix. The class applies only uniform scales and
            // translations to it, so this equals the zoom.
            val values = FloatArray(9)
            suppMatrix.getValues(values)
            return values[Matrix.MSCALE_X]
        }

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Clamps the resulting zoom and converts it back to a relative factor. At 3.5 with a
            // gesture factor of 1.5, the target is 4 and the factor is about 1.14.
            val target = (scale * detector.scaleFactor).coerceIn(minScale, maxScale)
            val factor = target / scale
            suppMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyMatrix()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Confirmed single taps go to performClick, so an ordinary click listener works alongside
        // double tap.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = performClick()

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Toggles between states: any zoom above the minimum resets, otherwise it zooms around
            // the tap to the midpoint, 2.5 with the defaults.
            setScale(if (scale > minScale) minScale else (minScale + maxScale) / 2, e.x, e.y)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // At minimum zoom, drags do nothing here.
            if (scale <= minScale) return false
            suppMatrix.postTranslate(-distanceX, -distanceY)
            applyMatrix()
            return true
        }
    })

    init {
        // Calls super directly because the override below ignores every scale type, keeping the
        // matrix in control.
        super.setScaleType(ScaleType.MATRIX)
    }

    override fun setScaleType(scaleType: ScaleType?) {
        // 始终用矩阵显示
    }

    /** 缩放到 scale，以 (focusX, focusY) 为中心 */
    fun setScale(scale: Float, focusX: Float = width / 2f, focusY: Float = height / 2f) {
        // Converts the requested absolute zoom into a factor relative to the current zoom.
        val factor = scale.coerceIn(minScale, maxScale) / this.scale
        suppMatrix.postScale(factor, factor, focusX, focusY)
        applyMatrix()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        // Size changes refit the drawable but keep the user zoom in suppMatrix.
        updateBaseMatrix()
        return changed
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        // 父类构造期间字段尚未初始化
        @Suppress("SENSELESS_COMPARISON") if (suppMatrix == null) return
        // A new image starts unzoomed.
        suppMatrix.reset()
        updateBaseMatrix()
    }

    private fun updateBaseMatrix() {
        val d = drawable ?: return
        val vw = width - paddingLeft - paddingRight
        val vh = height - paddingTop - paddingBottom
        // Before layout, or for a drawable without an intrinsic size, there is nothing to fit and
        // the matrices are left as they were.
        if (vw <= 0 || vh <= 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        // CENTER keeps the aspect ratio: a 2000x1000 image in a 1000x1000 area becomes 1000x500 at
        // top 250.
        baseMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, vw.toFloat(), vh.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        applyMatrix()
    }

    private fun applyMatrix() {
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(suppMatrix)
        // 不让图片拖出视图
        drawable?.let {
            // Maps the drawable bounds to view space to measure how far the image strays.
            rect.set(0f, 0f, it.intrinsicWidth.toFloat(), it.intrinsicHeight.toFloat())
            drawMatrix.mapRect(rect)
            var dx = 0f
            var dy = 0f
            // Per axis, content no larger than the view is centered, and larger content is pulled
            // back so no gap shows at either edge. For example, content 2000 wide with its left at
            // 100 shifts by -100.
            if (rect.width() <= width) dx = (width - rect.width()) / 2 - rect.left
            else if (rect.left > 0) dx = -rect.left
            else if (rect.right < width) dx = width - rect.right
            if (rect.height() <= height) dy = (height - rect.height()) / 2 - rect.top
            else if (rect.top > 0) dy = -rect.top
            else if (rect.bottom < height) dy = height - rect.bottom
            // The correction also goes into suppMatrix, so the next gesture starts from the
            // clamped position.
            suppMatrix.postTranslate(dx, dy)
            drawMatrix.postTranslate(dx, dy)
        }
        imageMatrix = drawMatrix
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // While zoomed or with several fingers down, the parent is asked not to intercept, which
        // keeps a ScaleFinishView parent from starting its drag.
        parent?.requestDisallowInterceptTouchEvent(scale > minScale || event.pointerCount > 1)
        // Always consumes the event so both detectors see the whole gesture.
        return true
    }
}
