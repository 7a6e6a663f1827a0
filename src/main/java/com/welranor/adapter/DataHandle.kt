/*
 * Owns the list an adapter shows and pairs each change with the matching RecyclerView
 * notification. Replace and clear send a full refresh, appending sends a range insert, and single
 * add or remove send item-level notifications. Each notify flag lets a caller make several changes
 * and refresh once at the end. BaseAdapter keeps one DataHandle and reads datas for its item
 * count.
 */
package com.welranor.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * 适配器数据的增删改，按需通知适配器刷新
 */
open class DataHandle<T>(private val adapter: RecyclerView.Adapter<*>) {

    /** 当前数据：替换时传入的 ArrayList 就是这份数据（调用方与适配器共用，清空、追加都在同一个列表上） */
    var datas: MutableList<T> = ArrayList()
        private set

    /** 替换或追加数据 */
    @Suppress("UNCHECKED_CAST")
    fun setDatas(list: List<T>?, isClear: Boolean = true, notify: Boolean = true) {
        // Lists that are not ArrayList, such as listOf results, are copied into the current list.
        // Passing the current list itself is skipped, so clearing never wipes the source. A null
        // list with isClear just empties the data, and isClear false appends.
        if (isClear && list is ArrayList<*>) {
            datas = list as ArrayList<T>
        } else if (list !== datas) {
            if (isClear) {
                datas.clear()
            }
            if (list != null) {
                datas.addAll(list)
            }
        }
        if (notify) {
            adapter.notifyDataSetChanged()
        }
    }

    /** 在末尾追加数据 */
    fun addDatas(list: List<T>?, notify: Boolean = true) {
        if (list.isNullOrEmpty()) return
        // Appending 3 items to 5 sends notifyItemRangeInserted(5, 3). A null or empty list sends
        // nothing.
        val start = datas.size
        datas.addAll(list)
        if (notify) {
            adapter.notifyItemRangeInserted(start, list.size)
        }
    }

    fun add(item: T, notify: Boolean = true) {
        datas.add(item)
        if (notify) {
            // The new item is always last, so its index is the new size minus 1.
            adapter.notifyItemInserted(datas.size - 1)
        }
    }

    /** 删除一条数据，返回是否删除了 */
    fun remove(item: T, notify: Boolean = true): Boolean {
        // indexOf finds the first equal item, so only that one copy is removed.
        val index = datas.indexOf(item)
        if (index < 0) return false
        datas.removeAt(index)
        if (notify) {
            adapter.notifyItemRemoved(index)
            // Rebinds the items that moved up. With 10 items, removing index 3 sends removed(3)
            // and then rangeChanged(3, 6).
            adapter.notifyItemRangeChanged(index, datas.size - index)
        }
        return true
    }

    fun clear(notify: Boolean = true) {
        datas.clear()
        if (notify) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * An out-of-range position, including NO_POSITION, gives null instead of throwing.
     */
    fun getItem(position: Int): T? = datas.getOrNull(position)

    fun isEmpty(): Boolean = datas.isEmpty()
}
