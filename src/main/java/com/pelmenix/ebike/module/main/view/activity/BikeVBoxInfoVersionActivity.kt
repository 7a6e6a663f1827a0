/*
 * Lists the detailed version entries of a vehicle box: handleData turns the versions object passed
 * in by the router into BikeOtherInfoData rows, which fill a list the adapter already holds.
 * Because the adapter keeps a reference to versionList, initData changes that list in place and
 * then notifies the adapter instead of handing it a new list.
 */
package com.pelmenix.ebike.module.main.view.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.activity.BaseActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityBikeVBoxInfoVersionBinding
import com.pelmenix.ebike.module.main.databinding.MainItemEbikeInfoBinding
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData
import com.pelmenix.ebike.module.main.mode.javabean.VBoxVersionsData
import com.pelmenix.ebike.module.main.viewmodel.BikeVBoxInfoViewModel

/**
 * 车联网详细版本号
 */
@IViewModel(BikeVBoxInfoViewModel::class)
@Route(path = "/main/activity/bike/vboxinfo/version")
class BikeVBoxInfoVersionActivity : BaseActivity() {
    /**
     * Filled from the route extra FLAG_DATA; as a lateinit property, reading it before it is set
     * throws.
     */
    @Autowired(name = "FLAG_DATA")
    lateinit var vBoxVersionsData: VBoxVersionsData

    override fun initData() {
        super.initData()
        // Clearing first keeps rows from doubling if initData runs again.
        versionList.clear()
        versionList.addAll(vBoxVersionsData.handleData())
        adapter.notifyDataSetChanged()
    }

    override val binding: MainActivityBikeVBoxInfoVersionBinding by lazy {
        MainActivityBikeVBoxInfoVersionBinding.inflate(layoutInflater)
    }
    val versionList: MutableList<BikeOtherInfoData> = ArrayList()
    val adapter: CommonAdapter<BikeOtherInfoData> by lazy {
        CommonAdapter(
            this,
            versionList,
            MainItemEbikeInfoBinding::class.java
        ) {
            val binding = binding<MainItemEbikeInfoBinding>()
            binding.titleTv.text = it.title
            val valueC = it.valueOrEmpty()
            binding.valueTv.text = valueC
            // setTextColor returns Unit, so the let result is never null and the gray_92 fallback
            // applies only when valueColor is null.
            it.valueColor?.let { color ->
                binding.valueTv.setTextColor(color)
            } ?: binding.valueTv.setTextColor(ResUtils.getColor(R.color.gray_92))
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    override val switchRoot: RecyclerView by lazy { binding.recyclerView }

}
