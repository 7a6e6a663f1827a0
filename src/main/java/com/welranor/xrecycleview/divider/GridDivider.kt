/*
 * Grid spacing decoration: getItemOffsets splits each gap between neighbours so every cell loses
 * the same width, and onDraw paints the gap strips when color is visible.
 */
package com.welranor.xrecycleview.divider

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格的间距：同一行的格子之间、行与行之间都留 space，外边不留；color 不透明时画出间距
 */
open class GridDivider @JvmOverloads constructor(
    private val space: Int,
    private val color: Int = Color.TRANSPARENT
) : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    private fun spanCount(parent: RecyclerView) =
        (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spans = spanCount(parent)
        // Column from position assumes every item spans one column; a non-grid manager counts as
        // one column.
        val column = position % spans
        outRect.left = space * column / spans
        // Example: 3 spans and space 30 give left/right 0/20, 10/10, 20/0, so each cell gives up
        // 20 and each gap adds up to 30.
        outRect.right = space - space * (column + 1) / spans
        if (position >= spans) outRect.top = space
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (Color.alpha(color) == 0) return
        paint.color = color
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Each child paints the strip below it and the strip to its right, the latter reaching
            // down to cover the corner.
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + space).toFloat(), paint)
            c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + space).toFloat(), (child.bottom + space).toFloat(), paint)
        }
    }
}
