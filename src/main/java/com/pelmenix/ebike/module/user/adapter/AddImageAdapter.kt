/*
 * Shows the picked images in a grid and adds a trailing "+" cell until the list holds maxCount
 * images. Item count, getItem, view type and click handling all use the same test: when not full,
 * the last position is the add cell and every lower position maps straight to the data list.
 * Tapping the add cell calls the supplied callback, and tapping an image opens the viewer with
 * every real image. The add cell can't be moved and never acts as a drop target.
 */
package com.pelmenix.ebike.module.user.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welranor.adapter.ViewHolder
import com.welranor.adapter.recyclerview.callback.ItemDraggableAdapter
import com.welranor.photo_hander.bean.MediaFile
import com.welranor.photo_hander.bean.MediaSelectData
import com.welranor.utils.other.DimensUtils
import com.bumptech.glide.request.RequestOptions
import com.pelmenix.ebike.common.mode.javabean.ImageData
import com.pelmenix.ebike.common.utils.extend.loadImageWithOptions
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.user.R

class AddImageAdapter(
    context: Context,
    private val contentWidth: Int,
    data: List<MediaSelectData>? = null,
    private var onAddClickListener: () -> Unit
) :
    ItemDraggableAdapter<MediaSelectData>(context, data, layoutId = R.layout.user_item_add_image) {
    /**
     * Computed once, on the first item view created, then reused as both width and height of every
     * cell.
     */
    private var itemWidth = 0

    private fun deleteItem(adapter: AddImageAdapter, s: MediaSelectData, view: View) {
        adapter.dataHandle.remove(
            s,
            true
        )
    }

    /**
     * Needs recyclerView to be attached with a GridLayoutManager already, because the span count
     * is read from it.
     */
    override fun createItemView(parent: ViewGroup, layoutId: Int, viewType: Int): View {
        val view = super.createItemView(parent, layoutId, viewType)
        if (itemWidth == 0) {
            // For example, contentWidth 1080 at a density where 24dp is 72px gives 1008, and 4
            // spans then give square cells of 252px.
            itemWidth = contentWidth - DimensUtils.dip2px(24)
            itemWidth = itemWidth / (recyclerView!!.layoutManager as GridLayoutManager).spanCount
        }
        view!!.layoutParams = RecyclerView.LayoutParams(itemWidth, itemWidth)
        return view
    }

    override fun convert(holder: ViewHolder, s: MediaSelectData) {
        val imgView: ImageView = holder.getView(R.id.imgView)
        holder.setVisible(
            R.id.numberTv,
            holder.itemViewType == addViewType
        )
        // For the add cell the counter shows the number of the next slot, e.g. "4 / 9" when three
        // images are picked.
        if (holder.itemViewType == addViewType) {
            holder.setVisible(
                R.id.actionDelete,
                false
            )
            imgView.setImageResource(R.mipmap.user_icon_publish_add)
            holder.setText(
                R.id.numberTv,
                "${datas.size + 1} / ${maxCount}"
            )
        } else {
            holder.setVisible(
                R.id.actionDelete, true
            )
            // Loads at twice the cell width so the image still looks sharp when scaled into the
            // square cell.
            imgView.loadImageWithOptions(
                s.path,
                4f,
                requestOptions = RequestOptions.overrideOf(itemWidth * 2)
            )
        }
        // Also bound on the add cell, but its delete button is hidden there, so it can't be
        // tapped.
        holder.setOnClickListener(R.id.actionDelete) { view ->
            deleteItem(this, s, view)
        }
    }

    override fun getItem(position: Int): MediaSelectData? {
        return if (!isFull() && position == itemCount - 1) {
            // Placeholder for the add cell; its path "+" is what isAddItem checks for.
            MediaSelectData(MediaFile("+", -1))
        } else {
            super.getItem(position)
        }
    }

    fun isAddItem(data: MediaSelectData) = "+" == data.path

    override fun onItemClick(//正常item点击事件
        viewType: Int,
        parent: ViewGroup,
        view: View,
        data: MediaSelectData,
        position: Int
    ) {
        super.onItemClick(viewType, parent, view, data, position)
        // Position here is the adapter position, which equals the index into the filtered image
        // list because the add cell is always last.
        if (!isFull() && position == itemCount - 1) {
            onAddClickListener.invoke()
        } else {
            //查看大图

            val imagelist = arrayListOf<ImageData>()
            datas?.forEach {
                if (!isAddItem(it)) {
                    imagelist.add(ImageData(it.originPath()))
                }
            }
            RouterJump.openImageLock(position, imagelist)
        }
    }

    /**
     * Enlarges the cell while it is held; onItemClear resets the scale.
     */
    override fun onItemSelected(viewHolder: RecyclerView.ViewHolder) {
        super.onItemSelected(viewHolder)
        viewHolder.itemView.scaleX = 1.1f
        viewHolder.itemView.scaleY = 1.1f
    }

    override fun getItemCount(): Int {
        // Without the extra add slot, e.g. 3 images give 4 rows; once full the count is capped at
        // maxCount.
        return if (isFull()) maxCount else super.getItemCount() + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (!isFull() && position == itemCount - 1) addViewType else super.getItemViewType(
            position
        )
    }

    override fun canDrag(viewHolder: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onMove(
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        // Refuses any move that involves the add cell, so it stays in the last position.
        return if (source.itemViewType == addViewType || target.itemViewType == addViewType) false else super.onMove(
            source,
            target
        )
    }

    override fun onItemClear(viewHolder: RecyclerView.ViewHolder) {
        super.onItemClear(viewHolder)
        viewHolder.itemView.scaleX = 1.0f
        viewHolder.itemView.scaleY = 1.0f
    }

    /**
     * Uses the parent's raw data count; calling the overridden getItemCount here would recurse,
     * since that method calls isFull.
     */
    fun isFull(): Boolean = super.getItemCount() >= maxCount

    companion object {
        private val addViewType = 999
        val maxCount = 9
    }
}
