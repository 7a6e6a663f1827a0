/*
 * A single helper that reads the first visible adapter position from whichever RecyclerView layout
 * manager is in use.
 */
package com.welranor.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 适配器相关的工具
 */
object AdapterUtils {

    /** 布局管理器中第一个可见条目的位置，没有时为 RecyclerView.NO_POSITION */
    @JvmStatic
    fun findFirstVisiblePosition(layoutManager: RecyclerView.LayoutManager): Int {
        // A staggered grid reports one position per span, and the smallest is taken: spans [4, 3]
        // give 3, and an empty array gives NO_POSITION. Layout managers of any other type also
        // give NO_POSITION.
        return when (layoutManager) {
            is GridLayoutManager -> layoutManager.findFirstVisibleItemPosition()
            is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
            is StaggeredGridLayoutManager ->
                layoutManager.findFirstVisibleItemPositions(null).minOrNull() ?: RecyclerView.NO_POSITION
            else -> RecyclerView.NO_POSITION
        }
    }
}
