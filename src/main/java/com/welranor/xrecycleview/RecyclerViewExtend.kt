package com.welranor.xrecycleview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelmenix.ebike.R

/**
 * RecyclerView，可限制最大高度（属性 rve_maxHeight，0 不限制），可在列表尾部加固定的 View（[e]）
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
            requestLayout()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RecyclerViewExtend, defStyleAttr, 0)
        maxHeight = a.getDimensionPixelSize(R.styleable.RecyclerViewExtend_rve_maxHeight, 0)
        a.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        if (maxHeight > 0) {
            super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST))
        } else {
            super.onMeasure(widthSpec, heightSpec)
        }
    }

    /** 尾部的 View，排在适配器的条目之后 */
    private val footers = mutableListOf<View>()

    /** 设置的适配器（未包尾部） */
    private var contentAdapter: Adapter<*>? = null

    /**
     * 在列表尾部加一个 View，随列表滚动；设置适配器之前或之后调用都可以
     */
    fun e(view: View) {
        footers += view
        setAdapter(contentAdapter)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        contentAdapter = adapter
        super.setAdapter(if (adapter == null || footers.isEmpty()) adapter else ConcatAdapter(adapter, FooterAdapter(footers.toList())))
    }

    private class FooterAdapter(private val views: List<View>) : Adapter<ViewHolder>() {
        override fun getItemCount(): Int = views.size

        override fun getItemViewType(position: Int): Int = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = views[viewType]
            (view.parent as? ViewGroup)?.removeView(view)
            return object : ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {}
    }
}
