/*
 * Shows a screen that lists Bluetooth bike devices from the view model's scan results and connects
 * to whichever one the user taps. onCreate calls BikeMsgHelp.pauseDefaultMsg and
 * BleConfig.setAutoConnect(1) before the base class setup runs. initView attaches the adapter and
 * the two navigation buttons. initData observes the view model: each scan list is pushed into the
 * adapter, and the connection state shows or hides the noAction button.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.ble.bluetooth.BikeMsgHelp
import com.pelmenix.ebike.ble.BleConfig
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityConnectBikeBinding
import com.pelmenix.ebike.module.main.databinding.MainItemMyDeviceConnectBinding
import com.pelmenix.ebike.module.main.mode.javabean.DevicesConnectData
import com.pelmenix.ebike.module.main.viewmodel.ConnectBikeViewModel

/**
 * 连接车辆
 *
 */
@Route(path = "/main/activity/connect/bike")
@IViewModel(ConnectBikeViewModel::class)
class ConnectBikeActivity : BaseMvvmActivity<ConnectBikeViewModel>() {
    /**
     * Inflated lazily, on first access.
     */
    override val binding by lazy { MainActivityConnectBikeBinding.inflate(layoutInflater) }

    /**
     * Each row is one DevicesConnectData, and tapping a row passes that item to
     * viewModel.connectDevice.
     */
    val adapter = CommonAdapter<DevicesConnectData>(
        this, null, MainItemMyDeviceConnectBinding::class.java,
        onItemClick = { viewModel.connectDevice(it) },
        convert = {
            val binding = binding<MainItemMyDeviceConnectBinding>()
            // 名称加粗，下一行显示缩小的灰色地址
            binding.titleTv.text = SpannableUtils.getBuilder(it.name).setBold()
                .append("\n" + it.address).setProportion(0.625f).setForegroundColor(R.color.gray_92).create()
            val statusIv = binding.statusIv
            val visibility = if (it.isConnect) View.VISIBLE else View.GONE
            if (visibility != statusIv.visibility) {
                // The view is only written when the value differs, so a rebind with an unchanged
                // connection state leaves it alone.
                statusIv.visibility = visibility
            }
        }
    )


    override fun initView() {
        getToolBar()?.setBack(this)
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(this@ConnectBikeActivity)
            // With no item animator, rows do not animate when the adapter receives a new scan
            // list.
            recyclerView.itemAnimator = null
            recyclerView.adapter = adapter
            // Both buttons are nullable bindings, so a layout without them simply skips the
            // listener.
            noAction?.setOnSingleClickListener {
                RouterJump.openHome()
            }
            scanQrCodeFl?.setOnSingleClickListener {
                RouterJump.openMainScan()
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.myDevices.observe(this) {

        }
        viewModel.scanResults.observe(this) {
            // Each new scan result list goes to the adapter.
            adapter.setDatas(it, true)
        }
        viewModel.connectState.observe(this) {
            val actionNo = binding.noAction
            // A true state shows noAction and a false state hides it.
            val visibility = if (it) View.VISIBLE else View.GONE
            if (visibility != actionNo.visibility) {
                actionNo.visibility = visibility
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These two calls come before super.onCreate so they run ahead of the base class setup.
        BikeMsgHelp.pauseDefaultMsg()
        BleConfig.setAutoConnect(1)
        super.onCreate(savedInstanceState)
    }

    override val switchRoot: View get() = binding.recyclerView

    override fun onDestroy() {
        super.onDestroy()
    }

}
