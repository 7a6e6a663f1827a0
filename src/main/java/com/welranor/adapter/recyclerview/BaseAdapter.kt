/*
 * A base RecyclerView adapter that keeps its items in a DataHandle and dispatches clicks.
 * onCreateViewHolder builds the holder through createHolder and createItemView, links the holder
 * to this adapter, and installs click and long-click handlers that find the position at event
 * time. onBindViewHolder records bindPosition and hands each non-null item to convert. Subclasses
 * implement convert and may override createHolder or the click hooks. Callers can register
 * data-only listeners, five-argument listeners, or both.
 */
package com.welranor.adapter.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welranor.adapter.DataHandle
import com.welranor.adapter.ViewHolder

/**
 * RecyclerView适配器基类：持有数据（[dataHandle]），创建条目View，分发点击与长按
 *
 * 条目点击回调的参数依次为：viewType、parent、被点击的View、数据、位置
 */
abstract class BaseAdapter<T, VH : ViewHolder>(
    val context: Context,
    datas: List<T>? = null,
    val layoutId: Int = 0
) : RecyclerView.Adapter<VH>() {

    /** 数据的增删改 */
    val dataHandle: DataHandle<T> = DataHandle(this)

    /** 当前数据 */
    var datas: MutableList<T>
        get() = dataHandle.datas
        set(value) {
            // Assigning through setDatas adopts an ArrayList as the shared list, or copies any
            // other list, and refreshes the whole list.
            dataHandle.setDatas(value, true)
        }

    /** 依附的RecyclerView */
    var recyclerView: RecyclerView? = null
        private set

    /**
     * Data-only and five-argument listeners are stored separately, and both run when both are set.
     */
    private var itemClickListener: ((Int, ViewGroup, View, T, Int) -> Unit)? = null
    private var itemLongClickListener: ((Int, ViewGroup, View, T, Int) -> Boolean)? = null
    private var itemClick: ((T) -> Unit)? = null
    private var itemLongClick: ((T) -> Unit)? = null

    init {
        // Loads the initial data without sending a refresh from the constructor.
        dataHandle.setDatas(datas, true, false)
    }

    /** 替换数据（isClear 为 false 时追加） */
    fun setDatas(list: List<T>?, isClear: Boolean = true) {
        dataHandle.setDatas(list, isClear)
    }

    /** 追加数据 */
    fun addDatas(list: List<T>?) {
        dataHandle.addDatas(list)
    }

    /** 清空数据，notify 为 true 时刷新列表 */
    fun clear(notify: Boolean) {
        dataHandle.clear(notify)
    }

    /** 清空数据并刷新 */
    fun clear() {
        dataHandle.clear(true)
    }

    fun isEmpty(): Boolean = dataHandle.isEmpty()

    open fun getItem(position: Int): T? = dataHandle.getItem(position)

    override fun getItemCount(): Int = dataHandle.datas.size

    /** 条目点击：viewType、parent、View、数据、位置 */
    fun setOnItemClickListener(listener: (Int, ViewGroup, View, T, Int) -> Unit) {
        itemClickListener = listener
    }

    /** 条目长按：viewType、parent、View、数据、位置，返回是否消费 */
    fun onItemLongClick(listener: (Int, ViewGroup, View, T, Int) -> Boolean) {
        itemLongClickListener = listener
    }

    /** 条目点击，只关心数据 */
    fun onItemDataClick(listener: ((T) -> Unit)?) {
        itemClick = listener
    }

    /** 条目长按，只关心数据 */
    fun onItemDataLongClick(listener: ((T) -> Unit)?) {
        itemLongClick = listener
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Clears the reference only when detaching from the RecyclerView that was recorded.
        if (this.recyclerView === recyclerView) {
            this.recyclerView = null
        }
    }

    /** 创建条目View，默认按 layoutId 加载 */
    open fun createItemView(parent: ViewGroup, layoutId: Int, viewType: Int): View {
        // attachToRoot is false because RecyclerView adds item views itself.
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }

    /** 创建ViewHolder */
    @Suppress("UNCHECKED_CAST")
    open fun createHolder(parent: ViewGroup, viewType: Int): VH {
        // The default holder is a plain ViewHolder cast to VH, so a subclass with a narrower VH
        // must override createHolder.
        return ViewHolder(context, createItemView(parent, layoutId, viewType)) as VH
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val holder = createHolder(parent, viewType)
        // ownerAdapter is needed by the holder's isLastItem and adapter() checks.
        holder.ownerAdapter = this
        // The position is read at tap time. A holder bound by this adapter uses
        // bindingAdapterPosition, which follows later moves, and any other holder uses its
        // recorded bindPosition. When no item exists at that position, for example at NO_POSITION,
        // the tap is ignored.
        holder.itemView.setOnClickListener { view ->
            val position = if (holder.bindingAdapter === this) holder.bindingAdapterPosition else holder.bindPosition
            val data = getItem(position) ?: return@setOnClickListener
            onItemClick(viewType, parent, view, data, position)
        }
        holder.itemView.setOnLongClickListener { view ->
            val position = if (holder.bindingAdapter === this) holder.bindingAdapterPosition else holder.bindPosition
            // A long press with no item behind it returns false, so the event is not consumed.
            val data = getItem(position) ?: return@setOnLongClickListener false
            onItemLongClick(viewType, parent, view, data, position)
        }
        return holder
    }

    /** 条目被点击 */
    open fun onItemClick(viewType: Int, parent: ViewGroup, view: View, data: T, position: Int) {
        // The data-only listener runs before the five-argument one.
        itemClick?.invoke(data)
        itemClickListener?.invoke(viewType, parent, view, data, position)
    }

    /** 条目被长按，返回是否消费 */
    open fun onItemLongClick(viewType: Int, parent: ViewGroup, view: View, data: T, position: Int): Boolean {
        // The press counts as consumed when a data-only listener exists or the five-argument
        // listener returns true. A data-only listener plus a full listener returning false still
        // gives true.
        var consumed = false
        itemLongClick?.let {
            it.invoke(data)
            consumed = true
        }
        itemLongClickListener?.let {
            consumed = it.invoke(viewType, parent, view, data, position) || consumed
        }
        return consumed
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // bindPosition is stored before the item lookup, so it is updated even when the item is
        // missing and convert is skipped.
        holder.bindPosition = position
        val data = getItem(position) ?: return
        convert(holder, data)
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // Empty payloads mean a full rebind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        holder.bindPosition = position
        val data = getItem(position) ?: return
        convert(holder, data, payloads)
    }

    /** 绑定数据 */
    abstract fun convert(holder: VH, data: T)

    /** 带 payloads 的局部刷新，默认整条重新绑定 */
    open fun convert(holder: VH, data: T, payloads: List<Any>) {
        // By default the payloads are ignored and the item is bound in full.
        convert(holder, data)
    }
}
