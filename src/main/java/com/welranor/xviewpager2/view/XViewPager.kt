/*
 * A FrameLayout that holds one full-size ViewPager2 and forwards the adapter, current page, page
 * count and page callbacks to it. Subclasses such as ConvenientBanner can add overlay views beside
 * it. itemCount is 0 while there is no adapter.
 */
package com.welranor.xviewpager2.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * 包一层 ViewPager2 的布局，页由 RecyclerView 的适配器提供
 */
open class XViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewPager: ViewPager2 = ViewPager2(context)

    init {
        addView(viewPager, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * Gives access to the inner ViewPager2 for anything not forwarded here; ConvenientBanner reads
     * it while it is being constructed.
     */
    fun getViewPager(): ViewPager2 = viewPager

    /** ViewPager2 内部的 RecyclerView */
    fun getRecyclerView(): RecyclerView = viewPager.getChildAt(0) as RecyclerView

    /** 页的适配器 */
    open var adapter: RecyclerView.Adapter<*>?
        get() = viewPager.adapter
        set(value) {
            // The cast only fixes the generic view-holder type, and a null adapter clears the
            // pages.
            @Suppress("UNCHECKED_CAST")
            viewPager.adapter = value as RecyclerView.Adapter<RecyclerView.ViewHolder>?
        }

    /** 当前页 */
    val currentItem: Int
        get() = viewPager.currentItem

    /** 页数 */
    val itemCount: Int
        get() = viewPager.adapter?.itemCount ?: 0

    /** 翻到某页 */
    fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        viewPager.setCurrentItem(item, smoothScroll)
    }

    /** 平滑翻到某页 */
    fun smoothScrollTo(item: Int) {
        viewPager.setCurrentItem(item, true)
    }

    /** 监听翻页 */
    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        viewPager.registerOnPageChangeCallback(callback)
    }
}
