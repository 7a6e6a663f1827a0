/*
 * Draws one dashboard gauge: a background drawable, then a wedge whose sweep follows
 * progressValue, cut to the shape of a progress image. Each draw paints the wedge into a new
 * offscreen bitmap and composites the image over it with DST_ATOP. It then copies the result to
 * the view canvas and recycles the bitmap. The left flag, read from dash_isLeft, picks the wedge
 * colour and, when false, mirrors everything about the view centre. onLayout sets the background
 * bounds before drawing.
 */
package com.pelmenix.ebike.module.main.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.graphics.drawable.toBitmap

import com.welranor.utils.AppUtils
import com.welranor.utils.ui.image.BitmapUtil
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.main.R

/**
 * 仪表盘 进度指示
 */
class DashBordProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    //进度 左右边
    private var left: Boolean = true

    //进度条
    private var progressValue: Int = 0
    //进度条最大值
    private val progressMax: Int = 100

    init {
        with(AppUtils) { initAppEditMode() }
        context.obtainStyledAttributes(attrs, R.styleable.DashBordProgressView).apply {
            left = getBoolean(R.styleable.DashBordProgressView_dash_isLeft, left)
            recycle()
        }
    }

    val bgDrawable: Drawable by lazy { ResUtils.getDrawable(R.mipmap.main_bg_dashbord_default) }
    /**
     * Because it is lazy, the image is scaled to width and height on the first draw and keeps that
     * size afterwards.
     */
    val progressBitmap: Bitmap by lazy {
        BitmapUtil.scale(
            ResUtils.getDrawable(R.mipmap.main_bg_dashbord_progress).toBitmap(), width, height
        )!!
    }


    /**
     * DST_ATOP keeps only the pixels where the progress image is opaque; there, wedge pixels keep
     * the wedge colour and the rest show the image.
     */
    var bitmapPaint = Paint().apply {
        isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
    }

    var aaPaint = Paint().apply {
        isAntiAlias = true
        color = -27392
        style = Paint.Style.FILL
        strokeWidth = 10F
    }

    val progressPath = Path()

    private fun drawProgress(canvas: Canvas) {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            .apply { density = progressBitmap.density }
        val progressCanvas = Canvas(bitmap)
        // The circle is centred at (radius, height/2). Since 0.7071 × 1.4268 ≈ 1.009, the points
        // at 135° and 225° fall at about the bottom and top edges.
        val radius = 1.4268f * height/2
        progressPath.apply {
            reset()
            moveTo(radius, height / 2f)
            // arcTo joins the centre to the arc start with a line, so the filled path is a wedge.
            // The sweep runs clockwise from 135°: progress 50 gives 45°, which ends at 180°, the
            // leftmost point.
            arcTo(
                RectF(
                    0F, -(radius - height / 2), radius * 2, height + (radius * 2 - height) / 2
                ),
                135F,
                90 * (progressValue / progressMax.toFloat())
            )
        }
        aaPaint.color = if (left) -27392 else -11740828
        progressCanvas.drawPath(progressPath, aaPaint)
        progressCanvas.drawBitmap(progressBitmap, 0F, 0F, bitmapPaint)
        canvas.drawBitmap(bitmap, 0F, 0F, null)
        BitmapUtil.recycle(bitmap)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.apply {
            save()
            if (!left) {
                scale(-1F, 1F, this@DashBordProgressView.width / 2f, this@DashBordProgressView.height / 2f)
            }
            bgDrawable.draw(canvas)
            drawProgress(canvas)
            restore()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        bgDrawable.setBounds(0, 0, width, height)
    }

    fun setProgress(value: Int) {
        // Values above progressMax become 100, and an unchanged value skips invalidate().
        val max = if (value > progressMax) progressMax else value
        if (max != progressValue) {
            this.progressValue = max
            invalidate()
        }
    }

    fun getProgress(): Int {
        return progressValue
    }

    /**
     * Does not invalidate, so the change shows only on the next redraw.
     */
    fun setLeft(left: Boolean) {
        this.left = left
    }
}
