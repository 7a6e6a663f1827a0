/*
 * A general adapter configured by constructor arguments. Items are inflated from a ViewBinding
 * class by reflection or, without one, from layoutId. Binding is done by lambdas that take the
 * ViewHolder as receiver. Every position returns the same fixed viewType, and style, key and
 * multipleIndex are carried for use inside a MultipleAdapter. A full bind runs convert and then
 * convertPosition, and a partial bind uses convertP when it is set and the full bind otherwise.
 */
package com.welranor.adapter.recyclerview.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.welranor.adapter.ViewHolder
import com.welranor.adapter.recyclerview.BaseAdapter
import com.welranor.adapter.recyclerview.vlayout.mode.LayoutStyle

/**
 * 通用适配器：每个条目由 [bindingClass] 加载（其静态 inflate(LayoutInflater, ViewGroup, boolean)），
 * 绑定时调用 [convert]（接收者为条目的 [ViewHolder]），点击时调用 [onItemClick]
 *
 * 没有 bindingClass 时按 layoutId 加载条目
 */
open class CommonAdapter<T>(
    context: Context,
    datas: List<T>? = null,
    val bindingClass: Class<out ViewBinding>? = null,
    onItemClick: ((T) -> Unit)? = null,
    private var convertP: (ViewHolder.(T, List<Any>) -> Unit)? = null,
    layoutId: Int = 0,
    /** 在 MultipleAdapter 中的布局 */
    val style: LayoutStyle? = null,
    /** 条目类型 */
    val viewType: Int = 0,
    /** 在 MultipleAdapter 中查找用的 key */
    val key: Any? = null,
    private var convert: (ViewHolder.(T) -> Unit)? = null
) : BaseAdapter<T, ViewHolder>(context, datas, layoutId) {

    /** 在 MultipleAdapter 中的序号，不在其中时为 -1 */
    internal var multipleIndex: Int = -1

    /** 在 MultipleAdapter 中的序号 */
    fun indexInMultiple(): Int = multipleIndex

    /**
     * Every position reports the one constructor viewType.
     */
    override fun getItemViewType(position: Int): Int = viewType

    private var convertPosition: ((ViewHolder, T, Int) -> Unit)? = null

    init {
        // The constructor's onItemClick becomes the data-only click listener; null leaves no
        // listener set.
        onItemDataClick(onItemClick)
    }

    /**
     * Looked up once, on first use. getMethod throws NoSuchMethodException if the class has no
     * public static inflate(LayoutInflater, ViewGroup, boolean).
     */
    private val inflateMethod by lazy {
        bindingClass?.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
    }

    /** 绑定数据，带位置 */
    fun convertWithPosition(convert: ((ViewHolder, T, Int) -> Unit)?) {
        convertPosition = convert
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Without a bindingClass, the base adapter inflates layoutId.
        val method = inflateMethod ?: return super.createHolder(parent, viewType)
        // The method is static, so the receiver is null. It is called with attachToParent false,
        // as RecyclerView adds the view itself.
        val binding = method.invoke(null, LayoutInflater.from(parent.context), parent, false) as ViewBinding
        return ViewHolder(context, binding.root, binding)
    }

    override fun createItemView(parent: ViewGroup, layoutId: Int, viewType: Int): View {
        return super.createItemView(parent, layoutId, viewType)
    }

    override fun convert(holder: ViewHolder, data: T) {
        convert?.invoke(holder, data)
        // Receives the position recorded by onBindViewHolder just before this call.
        convertPosition?.invoke(holder, data, holder.bindPosition)
    }

    override fun convert(holder: ViewHolder, data: T, payloads: List<Any>) {
        // Copied into a local so the mutable property can be null-checked and then called.
        val partial = convertP
        if (partial != null) {
            partial.invoke(holder, data, payloads)
        } else {
            convert(holder, data)
        }
    }
}
