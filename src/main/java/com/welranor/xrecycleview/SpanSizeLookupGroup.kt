/*
 * Gives positions flagged by isFullSpan a whole row and passes the others, shifted by
 * positionDiff, to the grid's previous span lookup.
 */
package com.welranor.xrecycleview

import androidx.recyclerview.widget.GridLayoutManager

/**
 * 描述：isFullSpan 为 true 的位置占满一行，其余位置减去 positionDiff 后交给原来的 SpanSizeLookup
 */
internal open class SpanSizeLookupGroup(private val manager: GridLayoutManager, private val positionDiff: Int, private val isFullSpan: (pos: Int) -> Boolean) : GridLayoutManager.SpanSizeLookup() {
    /**
     * This is read at construction, before this object is installed, so it holds the prior lookup
     * rather than this one.
     */
    private val originalSpanSizeLookup = manager.spanSizeLookup
    override fun getSpanSize(position: Int): Int {
        // For example, with positionDiff 2, position 7 asks the old lookup about position 5, and
        // with no old lookup the span is 1.
        return if (isFullSpan(position)) manager.spanCount else originalSpanSizeLookup?.getSpanSize(position - positionDiff)
                ?: 1
    }
}
