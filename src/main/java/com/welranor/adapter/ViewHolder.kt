/*
 * A RecyclerView holder that carries an optional ViewBinding, a cache of child views by id, the
 * owning adapter and the last bound position. BaseAdapter sets ownerAdapter when the holder is
 * created and bindPosition on every bind. The first-item and last-item checks rely on both, and
 * the setters return the holder so calls can be chained.
 */
package com.welranor.adapter

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 通用ViewHolder：持有条目的ViewBinding（如有）与按id缓存的子View
 */
open class ViewHolder(
    val context: Context,
    itemView: View,
    val viewBinding: ViewBinding? = null
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each id is looked up with findViewById once, and later calls read from this cache.
     */
    private val views = SparseArray<View>()

    /** 所属适配器，由适配器在创建时设置 */
    var ownerAdapter: RecyclerView.Adapter<*>? = null

    /** 最近一次绑定的位置 */
    var bindPosition: Int = RecyclerView.NO_POSITION

    /** 条目的ViewBinding，按调用者给出的类型返回 */
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> binding(): VB =
        viewBinding as? VB ?: throw IllegalStateException("item has no ViewBinding")

    /** 在条目的ViewBinding上执行 block */
    inline fun <VB : ViewBinding> binding(block: VB.() -> Unit): VB = binding<VB>().apply(block)

    /** 所属适配器 */
    fun adapter(): RecyclerView.Adapter<*>? = ownerAdapter

    /**
     * Before the first bind, the layout position is used instead. With 10 items and bindPosition
     * 9, isLastItem is true. Without an owner adapter, the item count is taken as 0, so isLastItem
     * compares against -1.
     */
    private fun position(): Int =
        if (bindPosition != RecyclerView.NO_POSITION) bindPosition else layoutPosition

    /** 是否是第一个条目 */
    fun isFirstItem(): Boolean = position() == 0

    /** 是否是最后一个条目 */
    fun isLastItem(): Boolean = position() == (ownerAdapter?.itemCount ?: 0) - 1

    /**
     * The cast is unchecked, so asking for the wrong view type fails only where the caller uses
     * the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(id: Int): T {
        var view = views.get(id)
        if (view == null) {
            view = itemView.findViewById(id)
            views.put(id, view)
        }
        return view as T
    }

    fun setText(id: Int, text: CharSequence?): ViewHolder {
        getView<TextView>(id).text = text
        return this
    }

    fun setVisible(id: Int, visible: Boolean): ViewHolder {
        // A hidden view uses GONE, not INVISIBLE, so it takes no space in the layout.
        getView<View>(id).visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    fun setOnClickListener(id: Int, listener: (View) -> Unit): ViewHolder {
        getView<View>(id).setOnClickListener { listener(it) }
        return this
    }
}
