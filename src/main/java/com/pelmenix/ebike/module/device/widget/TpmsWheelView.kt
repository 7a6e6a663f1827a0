/*
 * Draws one of two vector wheel icons, centered in the view, scaled to fit inside the padding and
 * filled with one tint color. When animated, a looping animator moves a shadow radius up and down.
 * That radius both enlarges the icon slightly and puts a glow on its first path. startAnim waits
 * until the view is measured before creating the animator. stopAnim, which also runs when the
 * lifecycle owner is destroyed, cancels the animator and sets a flag so a start still waiting for
 * measurement does nothing.
 */
package com.pelmenix.ebike.module.device.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.welranor.core.mvvm.SimpleLifecycleObserver
import com.welranor.utils.AppUtils
import com.welranor.utils.other.svg.SvgUtils
import com.welranor.utils.other.svg.VectorData
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.extend.doWithLifecycleOwner
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.device.R
import kotlin.properties.Delegates

class TpmsWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val svgDataFLazy = lazy {
        SvgUtils.loadVector(com.pelmenix.ebike.module.device.R.drawable.device_ic_tpms_lunzi_f)
    }
    val svgDataF by svgDataFLazy
    private val svgDataRLazy = lazy {
        SvgUtils.loadVector(com.pelmenix.ebike.module.device.R.drawable.device_ic_tpms_lunzi_r)
    }
    val svgDataR by svgDataRLazy

    /**
     * 1 selects svgDataF and any other value selects svgDataR; every change redraws.
     */
    var type by Delegates.observable(1) { _, _, _ -> invalidate() }
    var paintDefault = Paint().apply {
        isAntiAlias = true
    }

    // The setter takes a color resource id and stores the resolved color
    var tintColor = ResUtils.getColor(com.pelmenix.ebike.module.device.R.color.colorPrimary)
        set(value) {
            field = ResUtils.getColor(value)
            invalidate()
        }

    // 呼吸环最大半径
    var maxShadowRadius = 0f
    var padding = 0f
    private var shadowRadius = 0f
    /**
     * Set by stopAnim so a doOnMeasured callback that fires after stopping does not start an
     * animator.
     */
    private var stopped = false
    private var animator: ValueAnimator? = null

    init {
        with(AppUtils) { initAppEditMode() }
        context.obtainStyledAttributes(attrs, R.styleable.TpmsWheelView).run {
            type = getInt(R.styleable.TpmsWheelView_twv_type, type)
            maxShadowRadius =
                getDimensionPixelSize(R.styleable.TpmsWheelView_twv_maxShadowRadius, 0)
                    .toFloat()
            padding = getDimensionPixelSize(R.styleable.TpmsWheelView_twv_padding, 0).toFloat()
            recycle()
        }
        doWithLifecycleOwner {
            it.lifecycle.addObserver(object : SimpleLifecycleObserver {
                override fun onDestroy() {
                    super.onDestroy()
                    stopAnim()
                }
            })
        }
    }

    fun startAnim() {
        stopped = false
        UiUtils.doOnMeasured(this) { _, _ ->
            if (animator?.isRunning == true || stopped) {
                return@doOnMeasured
            }
            // If the radius is still 0 when the callback runs, nothing animates and startAnim must
            // be called again.
            if (maxShadowRadius <= 0) {
                return@doOnMeasured
            }
            // With maxShadowRadius 3, the radius goes 0 to 3 over 500 ms, then back to 0, and
            // repeats forever.
            animator = ValueAnimator.ofFloat(0f, maxShadowRadius).apply {
                addUpdateListener {
                    shadowRadius = it.animatedValue as Float
                    invalidate()
                }
                interpolator = LinearInterpolator()
                duration = 500
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE

                start()
            }
        }
    }

    fun stopAnim() {
        animator?.cancel()
        animator = null
        shadowRadius = 0f
        stopped = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val data = svgData ?: return
        val svgScale = svgScale

        canvas.save()
        // Moves the viewport's center onto the view's center so the later scale keeps the icon
        // centered.
        canvas.translate(width / 2f - data.getViewportWidth() / 2f, height / 2f - data.getViewportHeight() / 2f)
        // The glow radius also enlarges the icon: a radius of 3.5 adds 0.05 to each scale factor.
        canvas.scale(
            svgScale.first + shadowRadius / 70,
            svgScale.second + shadowRadius / 70,
            data.getViewportWidth() / 2f,
            data.getViewportWidth() / 2f
        )
        data.getPaths().forEachIndexed { index, pathData ->
            val path = pathData.toPath() ?: return@forEachIndexed
            paintDefault.color = tintColor
            // Only the first path glows; the paint is shared across paths and frames, so the
            // shadow must be cleared for the others.
            if (index == 0 && shadowRadius > 0) {
                paintDefault.setShadowLayer(
                    shadowRadius, 0f, 0f, tintColor
                )
            } else {
                paintDefault.clearShadowLayer()
            }

            canvas.drawPath(path, paintDefault)
        }
        canvas.restore()
    }

    /**
     * Padding is 0 when the attribute is unset, so it is derived here when it is exactly 0.
     * For example, a measured width of 130 gives 20.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (padding == 0f) {
            padding = measuredWidth / 6.5f
        }
        // Continuing the example, padding 20 gives a maximum glow radius of about 3.33.
        if (maxShadowRadius == 0f) {
            maxShadowRadius = padding / 6f
        }
    }

    val svgData get() = if (type == 1) svgDataF else svgDataR

    val svgScale: Pair<Float, Float>
        get() {
            val data = svgData ?: return 0f.to(0f)
            // With a width of 130, padding 20 and a viewport width of 45, the x scale is (130 −
            // 40) / 45 = 2.
            return (width - (padding * 2)) / data.getViewportWidth() to
                (height - (padding * 2)) / data.getViewportHeight()
        }
}
