/*
 * Column divider for horizontal lists: getItemOffsets reserves size pixels right of every item but
 * the last, and onDraw fills that space in color.
 */
package com.welranor.xrecycleview.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向列表的列间分隔线：每列右边（最后一列除外）宽 size 的线
 */
open class VerticalDivider @JvmOverloads constructor(
    val context: Context,
    private val size: Int = 1,
    private val color: Int = Color.TRANSPARENT
) : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    /**
     * Last is judged from the adapter on the view, so a footer from RecyclerViewExtend counts as
     * the last item.
     */
    private fun isLast(parent: RecyclerView, position: Int) =
        position == (parent.adapter?.itemCount ?: 0) - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || isLast(parent, position)) return
        outRect.right = size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The color is fixed, so one transparency check covers every child.
        if (Color.alpha(color) == 0) return
        paint.color = color
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || isLast(parent, position)) continue
            val left = child.right
            // The line runs the child's height from its right edge.
            c.drawRect(left.toFloat(), child.top.toFloat(), (left + size).toFloat(), child.bottom.toFloat(), paint)
        }
    }
}
