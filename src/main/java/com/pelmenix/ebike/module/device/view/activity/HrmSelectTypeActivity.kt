/*
 * Shows a two-column grid of heart-rate monitor device types supplied by the view model. Tapping a
 * type opens the heart-rate connect screen with that type's keywords, and a footer button opens
 * the same screen with no keywords. initData hands each list from deviceTypesLiveData to the
 * adapter. initView attaches the lazily built footer and then sets that adapter on the grid.
 */
package com.pelmenix.ebike.module.device.view.activity

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.extend.loadImage
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.databinding.DeviceActivityHrmSelectTypeBinding
import com.pelmenix.ebike.module.device.databinding.DeviceItemHrmSelectTypeBinding
import com.pelmenix.ebike.module.device.databinding.DeviceViewHeartSelectTypeAllBinding
import com.pelmenix.ebike.module.device.mode.javabean.HrmDevicesData
import com.pelmenix.ebike.module.device.viewmodel.HrmSelectTypeViewModel

@Route(path = "/device/activity/heartratet/select")
@IViewModel(HrmSelectTypeViewModel::class)
class HrmSelectTypeActivity : BaseMvvmActivity<HrmSelectTypeViewModel>() {
    override val binding by lazy {
        DeviceActivityHrmSelectTypeBinding.inflate(layoutInflater)
    }

    override val switchRoot: View get() = binding.recyclerView

    override fun initData() {
        super.initData()
        // Observed with the activity as lifecycle owner, so the adapter only receives lists while
        // this screen is active.
        viewModel.deviceTypesLiveData.observe(this) {
            adapter.setDatas(it, true)
        }
        // Any value posted on "HRM_CONNECT" closes this screen, whatever the address.
        EventBus.get<String>("HRM_CONNECT").observeX(this) {
            finish()
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        binding.apply {
            // Span count 2 gives two device types per row.
            recyclerView.layoutManager = GridLayoutManager(context, 2)
            // Reading allDeviceButton here first triggers its lazy setup, which inflates
            // bindingAll, sizes the button and wires its click.
            recyclerView.addFooterView(allDeviceButton)
            recyclerView.adapter = adapter
        }
    }

    /**
     * Starts with null data and is filled later by the live data observer. Each row is bound from
     * DeviceItemHrmSelectTypeBinding using the item's picture and name.
     */
    val adapter by lazy {
        CommonAdapter<HrmDevicesData>(
            context,
            null,
            DeviceItemHrmSelectTypeBinding::class.java,
            onItemClick = {
                RouterJump.openHeartRateConnect(it.keywords)
            }
        ) { item ->
            val itemBinding = binding<DeviceItemHrmSelectTypeBinding>()
            itemBinding.imageView.loadImage(item.picture)
            itemBinding.titleTv.text = item.name
        }
    }

    val bindingAll by lazy {
        DeviceViewHeartSelectTypeAllBinding.inflate(layoutInflater)
    }

    val allDeviceButton by lazy {
        bindingAll.root.apply {
            // Recycler view layout params are used because the button is handed to the recycler
            // view rather than to an ordinary layout; height is DimensUtils.dip2px(45) on a full-width
            // row.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensUtils.dip2px(45)).apply {
                topMargin = DimensUtils.dip2px(10)
                leftMargin = DimensUtils.dip2px(25f)
                rightMargin = DimensUtils.dip2px(25f)
                bottomMargin = DimensUtils.dip2px(20)
            }
            setText(ResUtils.getString(R.string.device_hrm_all_devices))
            // Block repeated clicks for 500 ms
            setOnClickListener {
                // The view's own postDelayed re-enables clicking after 500 ms, so a double tap
                // opens the connect screen only once.
                isClickable = false
                RouterJump.openHeartRateConnect()
                postDelayed({ isClickable = true }, 500L)
            }
        }
    }
}
