/*
 * A CommonAdapter that reorders its own datas as items are dragged. ItemDragAndSwipeCallback calls
 * canDrag, onItemSelected, onMove and onItemClear. onMove checks both holders, lets the
 * OnItemDragListener veto, shifts the list step by step and sends a single move notification.
 * Dragging stays off until enableDrag(true) is called.
 */
package com.welranor.adapter.recyclerview.callback

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welranor.adapter.ViewHolder
import com.welranor.adapter.recyclerview.common.CommonAdapter
import java.util.Collections

/**
 * 可拖动排序的适配器，配合 [ItemDragAndSwipeCallback] 与 ItemTouchHelper 使用
 */
open class ItemDraggableAdapter<T>(
    context: Context,
    datas: List<T>? = null,
    bindingClass: Class<out ViewBinding>? = null,
    layoutId: Int = 0,
    convert: (ViewHolder.(T) -> Unit)? = null
) : CommonAdapter<T>(context, datas, bindingClass, layoutId = layoutId, convert = convert) {

    /** 是否允许拖动 */
    var isDragEnabled = false
        private set

    private var onItemDragListener: OnItemDragListener? = null

    /** 开启或关闭拖动 */
    fun enableDrag(enabled: Boolean) {
        isDragEnabled = enabled
    }

    /** 设置拖动监听 */
    fun setOnItemDragListener(listener: OnItemDragListener?) {
        onItemDragListener = listener
    }

    /** 该条目能否被拖动 */
    open fun canDrag(viewHolder: RecyclerView.ViewHolder): Boolean = isDragEnabled

    /** 条目被选中开始拖动 */
    open fun onItemSelected(viewHolder: RecyclerView.ViewHolder) {
        // Reports the holder's adapter position at the moment the drag begins.
        onItemDragListener?.onItemDragStart(viewHolder, viewHolder.bindingAdapterPosition)
    }

    /** 拖动到另一个条目上，交换两者，返回是否交换了 */
    open fun onMove(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = source.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        // Holders from different adapters, and stale positions such as NO_POSITION (-1), are
        // refused.
        if (source.bindingAdapter !== target.bindingAdapter) return false
        if (from < 0 || to < 0 || from >= datas.size || to >= datas.size) return false
        // Only an explicit false from the listener stops the move. With no listener set, the move
        // goes ahead.
        if (onItemDragListener?.onItemDragMoving(source, from, target, to) == false) return false
        // Adjacent swaps shift the item rather than exchanging two items. Moving 1 to 4 turns
        // [A,B,C,D,E] into [A,C,D,E,B], and moving 4 to 1 gives [A,E,B,C,D].
        if (from < to) {
            for (i in from until to) Collections.swap(datas, i, i + 1)
        } else {
            for (i in from downTo to + 1) Collections.swap(datas, i, i - 1)
        }
        // A single notifyItemMoved matches that shift.
        notifyItemMoved(from, to)
        return true
    }

    /** 拖动结束 */
    open fun onItemClear(viewHolder: RecyclerView.ViewHolder) {
        // Reports the position the item ended at after all the moves.
        onItemDragListener?.onItemDragEnd(viewHolder, viewHolder.bindingAdapterPosition)
    }
}
