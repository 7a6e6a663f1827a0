/*
 * Joins several CommonAdapter children end to end into one RecyclerView list. A global position is
 * mapped to a child, and to a position inside that child, by walking the children in order and
 * subtracting each one's itemCount. View types are packed as childIndex * TYPE_STRIDE plus the
 * child's own type, so onCreateViewHolder can route back to the right child. Each child gets an
 * observer that shifts its change events by the sizes of the children before it. spanSizeLookup
 * and itemDecoration read each child's LayoutStyle and are meant for a GridLayoutManager with SPAN
 * columns.
 */
package com.welranor.adapter.recyclerview.vlayout

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welranor.adapter.ViewHolder
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.adapter.recyclerview.vlayout.mode.LayoutStyle
import com.welranor.vlayout.VLayoutUtils

/**
 * 把多个子适配器（[CommonAdapter]）首尾相接放进一个 RecyclerView；
 * 每个子适配器按自己的 [LayoutStyle] 排列（配合 [spanSizeLookup] 与 [itemDecoration]）
 */
class MultipleAdapter : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Children in display order; a child's index here is what gets packed into view types and
     * stored in multipleIndex.
     */
    private val adapters = ArrayList<CommonAdapter<*>>()
    /**
     * Kept per child so removeAllAdapters can unregister exactly the observer it registered.
     */
    private val observers = HashMap<CommonAdapter<*>, RecyclerView.AdapterDataObserver>()

    /** 子适配器个数 */
    val adapterCount: Int
        get() = adapters.size

    /** 加一个子适配器到末尾 */
    fun addAdapter(adapter: CommonAdapter<*>) {
        // Set before the add, so it equals the child's index in adapters.
        adapter.multipleIndex = adapters.size
        adapters.add(adapter)
        // Forwards the child's change events after adding offsetOf(adapter). The offset is
        // computed at each event rather than once, because children ahead of this one may have
        // grown or shrunk since it was added.
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(offsetOf(adapter) + positionStart, itemCount)
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
                notifyItemRangeChanged(offsetOf(adapter) + positionStart, itemCount, payload)
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
                notifyItemRangeInserted(offsetOf(adapter) + positionStart, itemCount)
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                notifyItemRangeRemoved(offsetOf(adapter) + positionStart, itemCount)
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                val offset = offsetOf(adapter)
                notifyItemMoved(offset + fromPosition, offset + toPosition)
            }
        }
        observers[adapter] = observer
        adapter.registerAdapterDataObserver(observer)
        if (VLayoutUtils.isDebug) {
            Log.d("MultipleAdapter", "add #${adapter.multipleIndex} ${adapter.style}")
        }
        notifyDataSetChanged()
    }

    /** 第 index 个子适配器 */
    @Suppress("UNCHECKED_CAST")
    fun findAdapter(index: Int): CommonAdapter<Any?>? = adapters.getOrNull(index) as CommonAdapter<Any?>?

    /** key 相同的子适配器 */
    @Suppress("UNCHECKED_CAST")
    fun findAdapterByKey(key: Any?): CommonAdapter<Any?>? = adapters.firstOrNull { it.key == key } as CommonAdapter<Any?>?

    /** 去掉所有子适配器 */
    fun removeAllAdapters() {
        // Unregistering first keeps later changes in the dropped children from notifying this
        // adapter with offsets that no longer exist.
        observers.forEach { (adapter, observer) -> adapter.unregisterAdapterDataObserver(observer) }
        observers.clear()
        // -1 marks a child that no longer belongs to any MultipleAdapter.
        adapters.forEach { it.multipleIndex = -1 }
        adapters.clear()
        notifyDataSetChanged()
    }

    /** 是否没有条目 */
    fun isEmpty(): Boolean = itemCount == 0

    /**
     * Counts the items in the children before adapter; e.g. children of 3 and 5 items give offsets
     * 0 and 3. If adapter isn't among them, the total count is returned.
     */
    private fun offsetOf(adapter: CommonAdapter<*>): Int {
        var offset = 0
        for (a in adapters) {
            if (a === adapter) return offset
            offset += a.itemCount
        }
        return offset
    }

    /** 全局位置 -> (子适配器序号, 子适配器内位置) */
    private fun locate(position: Int): Pair<Int, Int> {
        // Example: children of 3 and 5 items, position 4 -> 4 is not below 3, so p becomes 1,
        // which is below 5 -> (1, 1). A position past the last child ends in the exception.
        var p = position
        adapters.forEachIndexed { index, a ->
            if (p < a.itemCount) return Pair(index, p)
            p -= a.itemCount
        }
        throw IndexOutOfBoundsException("position $position, count $itemCount")
    }

    /**
     * Recomputed on every call by summing the children, so it always reflects their current sizes.
     */
    override fun getItemCount(): Int = adapters.sumOf { it.itemCount }

    override fun getItemViewType(position: Int): Int {
        val (index, local) = locate(position)
        // Example: child 2 whose own type is 7 gives 200007. Decoding in onCreateViewHolder
        // recovers both parts only while child types stay within 0 until TYPE_STRIDE.
        return index * TYPE_STRIDE + adapters[index].getItemViewType(local)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val adapter = adapters[viewType / TYPE_STRIDE]
        return adapter.onCreateViewHolder(parent, viewType % TYPE_STRIDE)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (index, local) = locate(position)
        adapters[index].onBindViewHolder(holder, local)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        val (index, local) = locate(position)
        // bindViewHolder makes the sub-adapter the holder's binding adapter, so that its
        // bindingAdapterPosition (item clicks) is the position inside it
        adapters[index].bindViewHolder(holder, local)
    }

    override fun findRelativeAdapterPositionIn(
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
        viewHolder: RecyclerView.ViewHolder,
        localPosition: Int
    ): Int {
        // RecyclerView calls this when a holder's bindingAdapterPosition is read. It maps the
        // global position to the child's local one, and gives NO_POSITION when the item is out of
        // range or belongs to a different child.
        if (adapter === this) return localPosition
        if (localPosition !in 0 until itemCount) return RecyclerView.NO_POSITION
        val (index, local) = locate(localPosition)
        return if (adapters[index] === adapter) local else RecyclerView.NO_POSITION
    }

    /** 条目所属子适配器的布局 */
    fun styleAt(position: Int): LayoutStyle {
        val (index, _) = locate(position)
        // A child without a style is laid out one item per row with no margins.
        return adapters[index].style ?: LayoutStyle()
    }

    /** 条目在所属子适配器里的位置 */
    fun localPosition(position: Int): Int = locate(position).second

    /** 配合 GridLayoutManager(SPAN) 使用的占格 */
    val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Positions outside the list take the full row.
            if (position < 0 || position >= itemCount) return SPAN
            val style = styleAt(position)
            // Example: spanCount 3 -> 12 / 3 = 4 spans per item, three per row; values above 12
            // are clamped to 12, i.e. one span each.
            return if (style.fullSpan) SPAN else SPAN / style.spanCount.coerceIn(1, SPAN)
        }
    }

    /** 按各子适配器的间距留空 */
    val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // Views with no adapter position, such as ones being removed, get no offsets.
            if (position == RecyclerView.NO_POSITION || position >= itemCount) return
            val style = styleAt(position)
            if (style.fullSpan) return
            val columns = style.spanCount.coerceIn(1, SPAN)
            val column = localPosition(position) % columns
            val margin = style.itemMarginHorizontental
            // Splits the horizontal margin so every item gives up the same width and each gap
            // equals margin. Example: margin 30 with 3 columns -> column 0: left 0, right 20;
            // column 1: left 10, right 10; column 2: left 20, right 0. Every gap is then 20 + 10 =
            // 30.
            outRect.left = margin * column / columns
            outRect.right = margin - margin * (column + 1) / columns
            // Vertical spacing goes above every row of a child except its first, counted from the
            // child's own position 0.
            if (localPosition(position) >= columns) {
                outRect.top = style.itemMarginVertical
            }
        }
    }

    companion object {
        /** 网格的总列数：能被 1、2、3、4、6、12 整除 */
        const val SPAN = 12
        private const val TYPE_STRIDE = 100_000
    }
}
