/*
 * RecyclerView that caps its measured height and can append a footer. setAdapter keeps the
 * caller's adapter and, when a footer exists, hands RecyclerView a ConcatAdapter of it plus a
 * one-item FooterAdapter, so adapter and itemCount as read from the view include the footer.
 */
package com.welranor.xrecycleview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmenix.ebike.R

/**
 * RecyclerView，可限制最大高度（属性 rve_maxHeight，0 不限制），可在列表末尾加一个尾部 View（[e]）
 */
open class RecyclerViewExtend @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /** 最大高度(px)，0 不限制 */
    var maxHeight: Int = 0
        set(value) {
            field = value
            // Re-measures so the new cap takes effect; also runs for the assignment in init.
            requestLayout()
        }

    /** 尾部 View，null 没有 */
    private var footerView: View? = null

    /** 调用方设置的适配器（不含尾部） */
    private var contentAdapter: Adapter<*>? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RecyclerViewExtend, defStyleAttr, 0)
        maxHeight = a.getDimensionPixelSize(R.styleable.RecyclerViewExtend_rve_maxHeight, 0)
        a.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        if (maxHeight > 0) {
            // AT_MOST replaces the parent's height spec: with maxHeight 600, content 900px tall
            // measures 600 and scrolls, content 300px tall measures 300.
            super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST))
        } else {
            super.onMeasure(widthSpec, heightSpec)
        }
    }

    /**
     * 在列表末尾加一个尾部 View，随列表滚动；网格中占满一行。设置适配器前后调用都可以
     */
    fun addFooterView(view: View) {
        footerView = view
        // Re-wraps the current adapter; a second call replaces the footer.
        if (contentAdapter != null) setAdapter(contentAdapter)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        contentAdapter = adapter
        val footer = footerView
        super.setAdapter(if (adapter == null || footer == null) adapter else ConcatAdapter(adapter, FooterAdapter(footer)))
    }

    /** 只有一条的适配器：尾部 View */
    private class FooterAdapter(private val view: View) : Adapter<ViewHolder>() {
        override fun getItemCount(): Int = 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            (view.parent as? ViewGroup)?.removeView(view)
            return object : ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {}

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            // Applies only if a GridLayoutManager is already set when the adapter attaches.
            val manager = recyclerView.layoutManager as? GridLayoutManager ?: return
            // An existing SpanSizeLookupGroup is kept, so re-wrapping does not stack lookups.
            if (manager.spanSizeLookup is SpanSizeLookupGroup) return
            // 最后一条（尾部）占满一行
            manager.spanSizeLookup = SpanSizeLookupGroup(manager, 0) { it == (recyclerView.adapter?.itemCount ?: 0) - 1 }
        }
    }
}
