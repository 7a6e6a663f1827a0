/*
 * An ItemTouchHelper callback that supports dragging only, with swiping turned off. It asks the
 * ItemDraggableAdapter whether each holder may move, allows grids to move in four directions and
 * anything else only vertically, and forwards each move to adapter.onMove. Drag start and end are
 * reported through onItemSelected and onItemClear.
 */
package com.welranor.adapter.recyclerview.callback

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * ItemTouchHelper 的回调：把拖动交给 [ItemDraggableAdapter]；长按开始拖动由 [longPressDrag] 决定
 * （为 false 时只能通过 ItemTouchHelper.startDrag 开始）
 */
open class ItemDragAndSwipeCallback(
    private val adapter: ItemDraggableAdapter<*>,
    private val longPressDrag: Boolean = true
) : ItemTouchHelper.Callback() {

    /**
     * A long press starts a drag only when the constructor flag and the adapter's isDragEnabled
     * are both true.
     */
    override fun isLongPressDragEnabled(): Boolean = longPressDrag && adapter.isDragEnabled

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Zero flags mean ItemTouchHelper will not pick up this item at all.
        if (!adapter.canDrag(viewHolder)) return makeMovementFlags(0, 0)
        val lm = recyclerView.layoutManager
        // Any other layout manager, including a horizontal LinearLayoutManager, gets only UP and
        // DOWN.
        val dragFlags = if (lm is GridLayoutManager || lm is StaggeredGridLayoutManager) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = adapter.onMove(viewHolder, target)

    /**
     * Left empty because swiping is disabled, but the method still has to be implemented.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Only the start of a drag is forwarded. The idle call with a null holder is skipped, and
        // the end of a drag is reported from clearView.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            adapter.onItemSelected(viewHolder)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Runs after super has reset the view, once per finished interaction.
        adapter.onItemClear(viewHolder)
    }
}
