/*
 * Shows a bike's details as a list of title and value rows. onLoadData asks the view model to
 * loadData. Each list posted to items then replaces the adapter's data and redraws the
 * RecyclerView.
 */
package com.pelmenix.ebike.module.main.view.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityBikeSettingInfoBinding
import com.pelmenix.ebike.module.main.databinding.MainItemEbikeInfoBinding
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData
import com.pelmenix.ebike.module.main.viewmodel.BikeSettingInfoViewModel

@IViewModel(BikeSettingInfoViewModel::class)
@Route(path = "/main/activity/bike/setting/info")
class BikeSettingInfoActivity : BaseMvvmActivity<BikeSettingInfoViewModel>() {
    override val binding: MainActivityBikeSettingInfoBinding by lazy { MainActivityBikeSettingInfoBinding.inflate(layoutInflater) }
    /**
     * The adapter takes whatever items holds when it is first accessed; later lists arrive through
     * the observer in initData.
     */
    val infoAdapter: CommonAdapter<BikeOtherInfoData> by lazy {
        CommonAdapter<BikeOtherInfoData>(this, viewModel.items.value, MainItemEbikeInfoBinding::class.java) { item ->
            binding<MainItemEbikeInfoBinding>().apply {
                titleTv.text = item.title
                valueTv.text = item.value
                // The text color is set in both branches because row views are reused. Without the
                // else branch, a row with no valueColor would keep the previous row's color.
                if (item.valueColor != null) {
                    valueTv.setTextColor(item.valueColor!!)
                } else {
                    valueTv.setTextColor(ResUtils.getColor(R.color.gray_92))
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.items.observe(this) {
            // After the list is replaced, every row is redrawn.
            infoAdapter.setDatas(it)
            infoAdapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = infoAdapter
        }
    }

    /**
     * This starts the fetch whose result reaches the items observer registered in initData.
     */
    override fun onLoadData(data: ContextData) {
        super.onLoadData(data)
        viewModel.loadData()

    }
}
