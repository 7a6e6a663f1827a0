/*
 * Base class for banner indicators: a horizontal, centred LinearLayout with one view per page.
 * Default dot drawables and spacing are set before subclasses run initView. Subclasses rebuild the
 * dots from count in createPoints and move the selection in onPageSelected and onPageScrolled.
 * Changing either dot drawable triggers a rebuild through createPoints.
 */
package com.welranor.xviewpager2.indicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

/**
 * 轮播图指示器的基类：一排圆点，选中页的点用 [selectDraw]，其余用 [noSelectDraw]
 */
abstract class IBannerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** 每个点的View */
    protected val pointViews = ArrayList<View>()

    /** 选中点的图 */
    var selectDraw: Drawable? = null
        protected set

    /** 未选中点的图 */
    var noSelectDraw: Drawable? = null
        protected set

    /** 点左右的间距(px) */
    var normalWidth: Int = (3 * resources.displayMetrics.density).toInt()

    /** 点的个数（页数） */
    var count: Int = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Dots are 6 dp square, for example 18 px at density 3.
        val size = (6 * resources.displayMetrics.density).toInt()
        noSelectDraw = dot(Color.parseColor("#80FFFFFF"), size)
        selectDraw = dot(Color.WHITE, size)
        // initView runs during the base constructor, before the subclass's own property
        // initialisers, so an override must not rely on those fields.
        initView(context, attrs)
    }

    private fun dot(color: Int, size: Int) = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
        setSize(size, size)
    }

    /** 构造时调用，子类初始化 */
    abstract fun initView(context: Context, attrs: AttributeSet?)

    /** 页被选中 */
    abstract fun onPageSelected(selectIndex: Int)

    /** 页滚动中 */
    abstract fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    /** 按 [count] 重建圆点，selectIndex 为选中的点 */
    abstract fun createPoints(selectIndex: Int): IBannerIndicator

    /** 设置选中点的图 */
    open fun setSelectDraw(selectDraw: Drawable?, selectIndex: Int): IBannerIndicator {
        this.selectDraw = selectDraw
        return createPoints(selectIndex)
    }

    /** 设置未选中点的图 */
    open fun setNoSelectDraw(noSelectDraw: Drawable?, selectIndex: Int): IBannerIndicator {
        this.noSelectDraw = noSelectDraw
        return createPoints(selectIndex)
    }
}
