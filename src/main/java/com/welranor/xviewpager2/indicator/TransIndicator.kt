/*
 * Lays out one dot per page with the unselected drawable, then paints the selected drawable itself
 * on top so the highlight slides between dots as the pager scrolls. onLayout records the first
 * dot's position and the spacing between dots. onPageScrolled turns those into indicatorX, and
 * onPageSelected stores the index. Both then invalidate so that dispatchDraw repaints. Both
 * drawables must be set before measure, layout or scroll, because each of these steps dereferences
 * them with !!.
 */
package com.welranor.xviewpager2.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * transition过渡模式指示器
 */
class TransIndicator @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IBannerIndicator(context!!, attrs, defStyleAttr) {
    override fun initView(context: Context, attrs: AttributeSet?) {
        // Turns off child and padding clipping for this container.
        clipChildren = false
        clipToPadding = false

        mPaint = Paint()
        mPaint!!.isAntiAlias = true
        mPaint!!.color = Color.RED
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        // Once the pager is past the last page, the highlight jumps back to the first dot instead
        // of sliding beyond the row.
        if (position == pointViews.size - 1 && positionOffset > 0) {
            indicatorX = firstViewX - Math.abs(selectDraw!!.intrinsicWidth - noSelectDraw!!.intrinsicWidth).toFloat()
        } else {
            // The offset shifts left by the width difference, then moves by whole and partial
            // spacings. Example: firstViewX 20, widths 12 and 8 give 16; with itemWidth 24,
            // position 1 and offset 0.5 the result is 16 + 36 = 52.
            indicatorX = (firstViewX - Math.abs(
                selectDraw!!.intrinsicWidth - noSelectDraw!!.intrinsicWidth
            )) + (positionOffset * itemWidth + position * itemWidth)
        }

        invalidate()
    }

    override fun onPageSelected(selectIndex: Int) {

        this.selectIndex = selectIndex
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (childCount > 0) {
            // The highlight is moved up by half the height difference, which centres a taller
            // selected drawable on the dots' row.
            canvas.save()
            //移动到指定位置
            canvas.translate(
                indicatorX,
                firstViewY.toFloat() - Math.abs(
                    selectDraw!!.intrinsicHeight - noSelectDraw!!.intrinsicHeight
                ) / 2f
            )
            // This is drawn after super.dispatchDraw, so it covers the dots.
            selectDraw!!.draw(canvas)
            canvas.restore()
        }
    }

    override fun setSelectDraw(selectDraw: Drawable?, selectIndex: Int): IBannerIndicator {
        // The bounds start at the origin, so the canvas translation alone places the drawable. A
        // null drawable throws here.
        selectDraw!!.setBounds(
            0, 0,
            selectDraw.intrinsicWidth, selectDraw.intrinsicHeight
        )
        super.setSelectDraw(selectDraw, selectIndex)
        return this
    }

    override fun createPoints(selectIndex: Int): TransIndicator {
        removeAllViews()
        pointViews.clear()
        if (count == 0) {
            return this
        }
        // The index is kept for onLayout to place the highlight; the dots themselves are all
        // unselected.
        this.selectIndex = selectIndex
        var i: Int
        val params: LinearLayout.LayoutParams = LayoutParams(
            ViewGroup.LayoutParams
                .WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(normalWidth, 0, normalWidth, 0)
        i = 0
        while (i < count) {
            val point: View = ImageView(context)
            point.background = noSelectDraw
            pointViews.add(point)
            addView(point, params)
            i++
        }
        return this
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (pointViews.size < 1) {
            return
        }
        // These values are read after super.onLayout, so they reflect the dots' current positions.
        firstViewX = pointViews[0].x.toInt()
        firstViewY = pointViews[0].y.toInt()
        // The spacing is the second dot's x minus the first dot's x. With one dot it is 0, so the
        // highlight never moves.
        itemWidth =
            if (pointViews.size == 1) 0f else pointViews[1].x - firstViewX.toFloat()
        // Every layout resets the highlight onto the selected dot, which replaces any mid-scroll
        // value.
        indicatorX = firstViewX - Math.abs(
            selectDraw!!
                .intrinsicWidth - noSelectDraw!!.intrinsicWidth
        ) + itemWidth * selectIndex
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val h0 = measuredHeight
        val w = View.MeasureSpec.getSize(widthMeasureSpec)
        // The height is at least that of the taller drawable; it throws if either drawable is
        // null.
        val h = Math.max(
            h0, Math.max(
                noSelectDraw!!.intrinsicHeight, selectDraw!!
                    .intrinsicHeight
            )
        )
        setMeasuredDimension(w, h)
    }

    //支持transForm动画的变量
    private var firstViewX = 0
    private var firstViewY = 0
    private var indicatorX = 0f
    /**
     * This is the distance between the left edges of neighbouring dots, set in onLayout.
     */
    private var itemWidth = 0f
    private var selectIndex = 0

    //画笔
    var mPaint: Paint? = null
}
