/*
 * Shows one ImageView dot per page and marks the current page by giving its dot the selected
 * drawable while every other dot gets the unselected one. createPoints rebuilds the dots from
 * count, and onPageSelected only restyles dots that already exist, so createPoints must run first.
 * Scrolling does not change anything, and onMeasure makes the height fit the taller drawable.
 */
package com.welranor.xviewpager2.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * 默认的指示器
 */
class DefaultIndicator @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IBannerIndicator(context!!, attrs, defStyleAttr) {
    override fun initView(context: Context, attrs: AttributeSet?) {}

    override fun onPageSelected(selectIndex: Int) {
        // The guard stops an out-of-range index from throwing; with such an index the loop below
        // leaves every dot unselected.
        if (selectIndex < pointViews.size) { //选中圆高亮
            pointViews[selectIndex].background = selectDraw
        }
        for (i in pointViews.indices) { //正常状态处理
            if (selectIndex != i) {
                pointViews[i].background = noSelectDraw
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun createPoints(selectIndex: Int): DefaultIndicator {
        removeAllViews()
        pointViews.clear()
        if (count == 0) {
            return this
        }
        var i: Int
        val params: LinearLayout.LayoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // One params object is shared by all dots, so the gap between two neighbouring dots is 2 ×
        // normalWidth.
        params.setMargins(normalWidth, 0, normalWidth, 0)
        i = 0
        while (i < count) {
            val point: View = ImageView(context)
            if (selectIndex == i) {
                point.background = selectDraw
            } else {
                point.background = noSelectDraw
            }
            pointViews.add(point)
            addView(point, params)
            i++
        }
        return this
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val h0 = measuredHeight
        // Width is the spec size whatever the mode, so under wrap_content the view takes all the
        // width it is offered.
        val w = View.MeasureSpec.getSize(widthMeasureSpec)
        val hd = noSelectDraw
        val hd1 = selectDraw
        var max: Int
        // If noSelectDraw is null, the height stays at the children's measure even when selectDraw
        // is set. Example: measured 10, drawables 12 and 16 gives height 16.
        if (null == hd) {
            max = 0
        } else {
            max = Math.max(hd.intrinsicHeight, hd1?.intrinsicHeight ?: 0)
        }
        val h = Math.max(h0, max)
        setMeasuredDimension(w, h)
    }
}
