/*
 * Row divider for vertical lists: getItemOffsets reserves size pixels under every row but the
 * last, and onDraw fills that space per row, asking the optional blocks for each position's color
 * and inset.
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
 * 竖直列表的行间分隔线：每行下面（最后一行除外）高 size 的线；
 * 颜色与左右缩进可按行（位置）给出
 */
open class HorizontalDivider @JvmOverloads constructor(
    val context: Context,
    private val size: Int = 1,
    private val color: Int = Color.TRANSPARENT,
    private val colorDesignBlock: ((Int) -> Int)? = null,
    private val marginSizeDesignBlock: ((Int) -> Int)? = null
) : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    /**
     * Last is judged from the adapter set on the view, which includes any footer from
     * RecyclerViewExtend.
     */
    private fun isLast(parent: RecyclerView, position: Int) =
        position == (parent.adapter?.itemCount ?: 0) - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || isLast(parent, position)) return
        outRect.bottom = size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || isLast(parent, position)) continue
            // A block, when given, always wins over color, since it returns a non-null Int.
            val lineColor = colorDesignBlock?.invoke(position) ?: color
            // Checked per row, so a block can hide single lines by returning a transparent color.
            if (Color.alpha(lineColor) == 0) continue
            paint.color = lineColor
            // The margin insets both ends of the line inside the parent's padding.
            val margin = marginSizeDesignBlock?.invoke(position) ?: 0
            // The line starts below the child's bottom margin, at the top of the reserved space.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            c.drawRect(
                (parent.paddingLeft + margin).toFloat(), top.toFloat(),
                (parent.width - parent.paddingRight - margin).toFloat(), (top + size).toFloat(), paint
            )
        }
    }
}
