package com.welranor.adapter.recyclerview.callback

import androidx.recyclerview.widget.RecyclerView

/**
 * 拖动条目的监听
 */
interface OnItemDragListener {
    /** 拖动结束 */
    fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int)

    /** 拖动经过另一条目，返回 false 时不交换 */
    fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int): Boolean

    /** 开始拖动 */
    fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int)
}
