/*
 * Lets the user reorder the riding statistics or trend items and switch each one in or out of use;
 * the list lives in the view model's sortData. The draggable adapter starts from sortData's
 * current value and is reset with the new list and fully redrawn whenever sortData emits.
 * Finishing a drag posts the adapter's new order back to sortData, and both a drag and an
 * add/remove tap call save(). The adapter and the touch helper are lazy and refer to each other.
 * This works because the adapter reads the helper only inside a long-press handler, which runs
 * after initView has built both.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.content.res.ColorStateList
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.callback.ItemDragAndSwipeCallback
import com.welranor.adapter.recyclerview.callback.ItemDraggableAdapter
import com.welranor.adapter.recyclerview.callback.OnItemDragListener
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityRidingSortEditBinding
import com.pelmenix.ebike.module.main.databinding.MainItemRidingEditBinding
import com.pelmenix.ebike.module.main.mode.javabean.TongjiSordData
import com.pelmenix.ebike.module.main.viewmodel.RidingSortEditViewModel

//骑行编辑页面
@IViewModel(RidingSortEditViewModel::class)
@Route(path = "/main/activity/riding/sortedit")
class RidingSortEditActivity : BaseMvvmActivity<RidingSortEditViewModel>() {
    private val bindingLazy by lazy {
        MainActivityRidingSortEditBinding.inflate(layoutInflater)
    }
    /**
     * initView assigns the adapter before attaching the helper, so the drag callback wraps an
     * adapter that already exists.
     */
    val itemTouchHelper: ItemTouchHelper by lazy {
        ItemTouchHelper(ItemDragAndSwipeCallback(adapter, true))
    }
    val adapter: ItemDraggableAdapter<TongjiSordData> by lazy {
        val adapter = ItemDraggableAdapter<TongjiSordData>(
            this,
            viewModel.sortData.value,
            MainItemRidingEditBinding::class.java
        ) { item ->
            val binding = binding<MainItemRidingEditBinding>()
            // The tag holds the row's in-use flag, and onItemDragMoving compares these tags
            // between rows.
            itemView.tag = item.isUse

            binding.actionAddOrSub.setImageResource(if (item.isUse) R.drawable.main_ic_sort_red_sub else R.drawable.main_ic_sort_green_add)
            item.getIcon()?.let { icon ->
                item.getIconColor()?.let { colorId ->
                    binding.flagIv.imageTintList = ColorStateList.valueOf(colorId)
                }
                binding.flagIv.setImageResource(icon)
            }
            binding.titleTv.text = item.getName()
            binding.danweiTv.text = item.getDanwei()
            // A drag starts only from a long press on the actionMore handle; the ViewHolder is
            // found from the item's root view in the page's RecyclerView.
            binding.actionMore.setOnLongClickListener {
                itemTouchHelper.startDrag(this@RidingSortEditActivity.binding.recyclerView.getChildViewHolder(binding.root))
                true
            }
            binding.actionAddOrSub.setOnClickListener {
                // The flag is flipped in place and save() is called; this handler does not rebind
                // the row itself.
                item.isUse = !item.isUse
                viewModel.save()
            }
        }
        adapter.enableDrag(true)
        adapter.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            }

            // Returning false blocks the move. Two rows tagged true and true can swap, but true
            // and false cannot, so used and unused items stay in separate groups.
            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ): Boolean {
                //只允许在使用状态相同的条目之间拖动
                return source.itemView.tag == target.itemView.tag
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                // A new ArrayList copy of the adapter's current order is posted, and the observer
                // in initData then resets the adapter with it.
                viewModel.sortData.value = ArrayList(adapter.datas)
                viewModel.save()
            }

        })
        adapter
    }

    override fun initData() {
        super.initData()
        viewModel.sortData.observe(this) {
            adapter.setDatas(it)
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        // A flagType of 1 selects the statistics edit title; any other value selects the trend
        // edit title.
        getToolBar()?.setTitleText(
            ResUtils.getString(
                if (viewModel.flagType == 1) R.string.ui_page_riding_statistics_edit
                else R.string.ui_page_riding_trend_edit
            )
        )


        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(this@RidingSortEditActivity)
            recyclerView.adapter = adapter
            itemTouchHelper.attachToRecyclerView(recyclerView)
        }
    }

    override val binding: MainActivityRidingSortEditBinding get() = bindingLazy

}
