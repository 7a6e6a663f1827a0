/*
 * Shows an image of one bike part, chosen by the view model's bikeType, above a list of that
 * part's info rows. The list lives in the view model. onLoadData asks it to fetch, and initData
 * observes infoList, itemUpdate and itemInserted to refresh either the whole list or one row by
 * position. Rows whose flag is 2 show an arrow, and tapping one opens a diagnosis report for the
 * view model's errorCode.
 */
package com.pelmenix.ebike.module.main.view.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.BaseMvvmFragment
import com.welranor.core.mvvm.IViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainFragmentBikeInfoBinding
import com.pelmenix.ebike.module.main.databinding.MainItemEbikeInfoBinding
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData
import com.pelmenix.ebike.module.main.viewmodel.BikeInfoViewModel

/**
 * 车辆部件信息页面
 */
@Route(path = "/main/fragment/bike/info")
@IViewModel(BikeInfoViewModel::class)
class BikeInfoFragment : BaseMvvmFragment<BikeInfoViewModel>() {

    override val binding by lazy { MainFragmentBikeInfoBinding.inflate(layoutInflater) }

    override val switchRoot: View? get() = binding.coordinatorLayout

    override fun initView() {
            with(binding) {
                // bikeType 1 shows the motor image and 2 the display image. Any other value falls
                // back to the battery image.
                when(viewModel.bikeType) {
                    1 -> imageView.setImageResource(R.drawable.main_ic_ebike_motor)
                    2 -> imageView.setImageResource(R.drawable.main_ic_ebike_display)
                    else ->imageView.setImageResource(R.drawable.main_ic_ebike_battery)
                }
                // With no item animator, the single-row notifications below redraw rows without
                // change animations.
                recyclerView.itemAnimator = null
                recyclerView.layoutManager = LinearLayoutManager(requireActivity())
                // Reading adapter here first builds it with infoList's current value, before
                // getData has run.
                recyclerView.adapter = adapter
            }
    }

    override fun onLoadData(data: ContextData) {
        super.onLoadData(data)
        viewModel.getData()
    }

    override fun initData() {
        super.initData()
        viewModel.infoList.observe(this) {
                // A new list replaces the adapter's data and redraws every row. itemUpdate and
                // itemInserted carry only a position in the list already held.
                adapter.setDatas(it)
                adapter.notifyDataSetChanged()
        }
        viewModel.itemUpdate.observe(this) {
            adapter.notifyItemChanged(it)
        }

        viewModel.itemInserted.observe(this) {
            adapter.notifyItemInserted(it)
        }
    }

    val adapter by lazy {
        CommonAdapter<BikeOtherInfoData>(
            requireActivity(),
            viewModel.infoList.value,
            MainItemEbikeInfoBinding :: class.java,
            onItemClick = {
                when(it.flag) {
                    2 -> {
                        // Nothing opens while errorCode is null.
                        viewModel.errorCode?.let { it1 -> RouterJump.openDiagnosisReport(it1) }
                    }
                }
            }) {
            val binding = binding<MainItemEbikeInfoBinding>()
            binding.rightIv.visibility = if (it.flag == 2) View.VISIBLE else View.GONE
            binding.titleTv.text = it.title
            binding.valueTv.text = it.valueOrEmpty()
            // A row without its own valueColor uses gray_92.
            binding.valueTv.setTextColor(it.valueColor?: ResUtils.getColor(R.color.gray_92))
        }
    }
}
