/*
 * Shows a vehicle-box info list: the view model publishes BikeOtherInfoData rows through
 * displayData, and each emission replaces the adapter's contents. Rows use the shared item layout.
 * Only the row whose flag is 3 shows an arrow, and tapping it routes to the version screen with
 * the view model's versions.
 */
package com.pelmenix.ebike.module.main.view.activity

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityBikeVBoxInfoBinding
import com.pelmenix.ebike.module.main.databinding.MainItemEbikeInfoBinding
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData
import com.pelmenix.ebike.module.main.viewmodel.BikeVBoxInfoViewModel

@IViewModel(BikeVBoxInfoViewModel::class)
@Route(path = "/main/activity/bike/vboxinfo")
class BikeVBoxInfoActivity : BaseMvvmActivity<BikeVBoxInfoViewModel>() {

    override fun initData() {
        super.initData()
        with(viewModel) {
            // Each emitted list replaces the adapter's data wholesale, so the whole list is
            // redrawn rather than individual rows.
            displayData.observe(this@BikeVBoxInfoActivity) {
                adapter.setDatas(it)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override val binding: MainActivityBikeVBoxInfoBinding by lazy { MainActivityBikeVBoxInfoBinding.inflate(layoutInflater) }
    val adapter: CommonAdapter<BikeOtherInfoData> by lazy {
        // Built on first access from either initData or initView; it starts with whatever
        // displayData already holds at that moment, and later lists arrive through the observer.
        CommonAdapter(
            this,
            viewModel.displayData.value,
            MainItemEbikeInfoBinding::class.java,
            onItemClick = {
                // The entry with flag 3 opens the detailed version page
                if (it.flag == 3) {
                    // With no vboxInfo or no versions, tapping the row does nothing.
                    viewModel.getVboxInfo()?.versions?.let { versions ->
                        RouterJump.openVboxVersion(versions)
                    }
                }
            }) {
            val binding = binding<MainItemEbikeInfoBinding>()
            // The arrow icon marks the only tappable row, matching the flag check in onItemClick.
            binding.rightIv.isVisible = it.flag == 3
            binding.titleTv.text = it.title
            val valueC = it.valueOrEmpty()
            binding.valueTv.text = valueC
            // Rows without their own color fall back to gray_92.
            binding.valueTv.setTextColor(it.valueColor ?: ResUtils.getColor(R.color.gray_92))
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    override val switchRoot: CoordinatorLayout by lazy { binding.coordinatorLayout }

}
