/*
 * Draws a gauge of 60 grey ticks around an arc and colours them up to a percentage. Setting
 * progress clamps it to at most 100 and redraws only when the value changes. onDraw paints the
 * ticks first, then a thick progress arc. The arc's SRC_IN transfer mode keeps its colour only
 * where tick pixels already exist, so the order of the two draws matters.
 */
package com.pelmenix.ebike.module.main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.welranor.utils.AppUtils
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.main.R
import kotlin.math.min

class DashBordProgress2View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    //大刻度虚线
    private val dashEffect: DashPathEffect = DashPathEffect(floatArrayOf(DimensUtils.dip2px(4f).toFloat(), DimensUtils.dip2px(9f).toFloat()), 0f)

    //用来设置进度颜色
    private val xfermode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    /**
     * Only the upper bound is clamped: 150 becomes 100, while negative values pass through
     * unchanged.
     */
    var progress = 100
        set(value) {
            if (min(value, 100) != field) {
                field = min(value, 100)
                invalidate()
            }
        }

    /**
     * 默认画笔
     */
    var paintDefault: Paint =
        Paint().apply {
            isAntiAlias = true
            color = 0xFF929292.toInt()
            style = Paint.Style.FILL
            strokeWidth = DimensUtils.dip2px(4f).toFloat()
        }

    /**
     * 进度画笔
     */
    var paintProgress: Paint =
        Paint().apply {
            isAntiAlias = true
            color = ResUtils.getColor(R.color.colorPrimary)
            style = Paint.Style.STROKE
            // This matches tickLength in onDraw, so the arc band covers the same radial length as
            // the ticks.
            strokeWidth = DimensUtils.dip2px(13f).toFloat()
            xfermode = this@DashBordProgress2View.xfermode
        }

    init {
        with(AppUtils) { initAppEditMode() }
        if (!isInEditMode) {
            // Drawing goes through a software layer, where the SRC_IN paint blends with the ticks
            // drawn earlier in the same pass.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The oval is inset 13dp on every side, which is half the arc stroke, so the stroke stays
        // inside the view.
        val mRect =
            RectF(
                DimensUtils.dip2px(13f).toFloat(),
                DimensUtils.dip2px(13f).toFloat(),
                width - DimensUtils.dip2px(13f).toFloat(),
                height - DimensUtils.dip2px(13f).toFloat(),
            )
        // This is 2π times the rect width. It is used only to convert paintDefault's stroke width
        // into an angle that moves the arc start back.
        val circumference = Math.PI * 2 * mRect.width()
        val tickLength = DimensUtils.dip2px(13f) // 刻度线宽度
        //画刻度
        canvas.save()
        canvas.translate(width / 2.toFloat(), height / 2.toFloat()) // 移动画布到中心点
        // Tick i sits at 126 + (i - 1) * 4.8813 degrees. Tick 60 therefore lands near 414 degrees,
        // about 288 degrees after the first tick.
        for (i in 1..60) {
            canvas.save()
            canvas.rotate(126 + (i - 1) * 4.8813f) // 旋转画布（centerX，centerY为轴）
            // Moving out by rect.width()/2 minus half of tickLength centres each tick on that
            // radius.
            canvas.translate(mRect.width() / 2f - tickLength / 2, 0f)
            //大刻度
            canvas.drawLine(0f, 0f, tickLength.toFloat(), 0f, paintDefault)
            canvas.restore()
        }
        // Restoring here returns to view coordinates, which drawArc's mRect uses. The sweep is
        // progress / 100 * 290 degrees; a progress of 50 sweeps 145 degrees, starting just before
        // 126.
        canvas.restore()
        //画圆环
        canvas.drawArc(mRect, 126f - (paintDefault.strokeWidth / circumference * 360).toFloat(), progress / 100f * 290, false, paintProgress)
    }
}
