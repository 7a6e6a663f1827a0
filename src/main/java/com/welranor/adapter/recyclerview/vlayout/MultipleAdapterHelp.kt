/*
 * Sets up a RecyclerView for MultipleAdapter once, in init: a GridLayoutManager with
 * MultipleAdapter.SPAN columns using the adapter's spanSizeLookup, the adapter's itemDecoration,
 * and the adapter itself. The other methods only forward to the adapter.
 */
package com.welranor.adapter.recyclerview.vlayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welranor.adapter.recyclerview.common.CommonAdapter

/**
 * 给 RecyclerView 装上 [MultipleAdapter]（网格布局与间距），之后往里加子适配器
 */
class MultipleAdapterHelp(val recyclerView: RecyclerView) {

    /** 总适配器 */
    val adapter = MultipleAdapter()

    init {
        val layoutManager = GridLayoutManager(recyclerView.context, MultipleAdapter.SPAN)
        // Without this lookup every item would take one of the 12 columns.
        layoutManager.spanSizeLookup = adapter.spanSizeLookup
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(adapter.itemDecoration)
        recyclerView.adapter = adapter
    }

    /** 加一个子适配器 */
    fun addAdapter(child: CommonAdapter<*>) {
        adapter.addAdapter(child)
    }

    /** 是否没有条目 */
    fun isEmpty(): Boolean = adapter.isEmpty()

    /** 去掉所有子适配器 */
    fun removeAllAdapters() {
        adapter.removeAllAdapters()
    }
}
