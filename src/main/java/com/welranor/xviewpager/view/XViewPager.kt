/*
 * A ViewPager whose swipe paging can be switched off. When canSlide is false, both touch methods
 * return false, so it neither intercepts nor consumes touches.
 */
package com.welranor.xviewpager.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 可以关掉手势翻页的 ViewPager（[setCanSlide]）
 */
open class XViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /** 能否用手势翻页 */
    var canSlide = true
        /**
         * The generated setter is private and renamed, so it does not clash with the public
         * setCanSlide.
         */
        @JvmName("setCanSlideInternal") private set

    fun setCanSlide(canSlide: Boolean) {
        this.canSlide = canSlide
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        canSlide && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        canSlide && super.onTouchEvent(ev)
}
