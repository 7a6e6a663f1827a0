/*
 * Shows the rider's riding records as a list grouped under sticky date headers. The view model
 * publishes records, and the observer hands the same list to both the row adapter and the header
 * adapter. The sticky-headers decoration built in initView pairs those two adapters on one
 * RecyclerView. Refresh and reload call getData(true), and load-more calls getData(false).
 */
package com.pelmenix.ebike.module.main.view.fragment

import android.view.View
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.IViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.loadswitch.LoadSwitch
import com.welranor.loadswitch.LoadSwitchService
import com.welranor.stickyrecyclerview.CommonHeaderAdapter
import com.welranor.stickyrecyclerview.StickyHeadersBuilder
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.xrecycleview.SuperRecyclerView
import com.welranor.xrecycleview.divider.HorizontalDivider
import com.pelmenix.ebike.common.utils.extend.loadImage
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.mvvm.view.BaseSuperListFragment
import com.pelmenix.ebike.libcore.utils.extend.showFragmentText
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainFragmentMyRoutesBinding
import com.pelmenix.ebike.module.main.databinding.MainItemMyRoutesBinding
import com.pelmenix.ebike.module.main.mode.javabean.MyRouterData
import com.pelmenix.ebike.module.main.viewmodel.MyRoutesViewModel

/**
 * 我的路线Fragment
 */
@Route(path = "/main/fragment/myroutes")
@IViewModel(MyRoutesViewModel::class)
class MyRoutesFragment : BaseSuperListFragment<MyRoutesViewModel>() {

    //ViewBiding对象
    override val binding by lazy {
        MainFragmentMyRoutesBinding.inflate(layoutInflater)
    }

    /**
     * One-pixel divider in line_color, inset by 24 dp converted to pixels; the base class receives
     * it through itemDecoration below.
     */
    private val itemDecoration2 by lazy {
        HorizontalDivider(
            requireContext(),
            1,
            ResUtils.getColor(R.color.line_color),
            marginSizeDesignBlock = { DimensUtils.dip2px(24) }
        )
    }

    /**
     * Wraps switchRoot with the default state layouts; a reload requested from these layouts
     * arrives in onLoadData.
     */
    override val switchService: LoadSwitchService by lazy {
        LoadSwitch().useDefaultLayouts().wrap(switchRoot, this)
    }

    override val adapter by lazy {
        CommonAdapter<MyRouterData.RidingRecord>(
            requireContext(),
            null,
            MainItemMyRoutesBinding::class.java,
            onItemClick = { RouterJump.openMyRoutesDetails(it.ridingId) }
        ) {
            // Binds each row: image cropped to fill with routes_time_color as its background
            // color, plus time and title text.
            val itemBinding = binding<MainItemMyRoutesBinding>()
            itemBinding.imageView.loadImage(
                it.icon,
                requestOptions = RequestOptions.centerCropTransform(),
                showBgColorRes = R.color.routes_time_color
            )
            itemBinding.timeTv.text = it.time
            itemBinding.titleTv.text = it.getTitleUi()
        }
    }

    /**
     * Header adapter fed the same records as the row adapter; items flagged isHeader are drawn as
     * headers showing localizedDate.
     */
    val adapterHeader: CommonHeaderAdapter<MyRouterData.RidingRecord> by lazy {
        object : CommonHeaderAdapter<MyRouterData.RidingRecord>(
            requireContext(),
            R.layout.main_item_my_routes_header,
            null
        ) {
            override fun onBindItem(
                holder: CommonHeaderAdapter.StickyViewHolder,
                t: Any
            ) {
                (holder.getView(R.id.titleTv) as TextView).text = (t as MyRouterData.RidingRecord).localizedDate
            }

            /**
             * Header status comes from each record's isHeader flag.
             */
            override fun isHeaderItem(position: Int, data: Any): Boolean {
                return (data as MyRouterData.RidingRecord).isHeader
            }
        }
    }

    override fun initView() {
        (refreshLayout3 as View).isEnabled = false
        // Reading adapter and adapterHeader here creates both lazy adapters before the decoration
        // links them.
        recyclerView3.addItemDecoration(
            StickyHeadersBuilder()
                .setRecyclerView(recyclerView3)
                .setSticky(true)
                .setAdapter(adapter)
                .setHeadersAdapter(adapterHeader)
                .build()
        )
    }

    //重新加载
    override fun onLoadData(data: ContextData) {
        super.onLoadData(data)
        viewModel.getData(true)
    }

    override fun initData() {
        super.initData()
        // Cleared before the observer is attached, so the flag is already false when records
        // arrive.
        viewModel.tabPending = false
        // Observing with this ties delivery to the fragment's lifecycle.
        viewModel.records.observe(this) { records ->
            adapterHeader.setData(records)
            // The rows receive the same list as the headers, so header positions match row
            // positions.
            adapter.setDatas(records)
            // Forces a full redraw after each update.
            adapter.notifyDataSetChanged()
            // When no records are present, the fragment shows its text view instead.
            if (adapter.isEmpty()) {
                showFragmentText()
            }
        }
    }

    /**
     * Returns the lazy divider, so every read yields the same instance.
     */
    override val itemDecoration: HorizontalDivider
        get() = itemDecoration2

    override val superRecyclerView: SuperRecyclerView get() = binding.superRecyclerView

    override fun onRefresh() { viewModel.getData(true) }

    override fun onLoadMore() { viewModel.getData(false) }


}
