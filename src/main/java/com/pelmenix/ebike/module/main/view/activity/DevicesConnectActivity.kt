/*
 * Shows a Bluetooth device picker with two lists, the user's own devices and other devices, each
 * under a header and all held by one MultipleAdapterHelp. onCreate sets BleRepatConnect's binding
 * flag and starts scanFor before the base setup runs, and finish and onDestroy clear that flag
 * again. Two view-model LiveData lists fill the adapters. A tap asks the view model to connect.
 * For a connected bike in the first list, a tap disconnects it directly through BleManager and
 * shows a loading dialog for a fixed two seconds.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.adapter.recyclerview.vlayout.MultipleAdapterHelp
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.BleRepatConnect
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.common.adapter.createHeaderStyle1
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityDevicesConnectBinding
import com.pelmenix.ebike.module.main.databinding.MainItemMyDeviceConnectBinding
import com.pelmenix.ebike.module.main.mode.javabean.DevicesConnectData
import com.pelmenix.ebike.module.main.viewmodel.DevicesConnectViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@IViewModel(DevicesConnectViewModel::class)
@Route(path = "/main/activity/bike/connect")
class DevicesConnectActivity : BaseMvvmActivity<DevicesConnectViewModel>() {
    override val binding by lazy { MainActivityDevicesConnectBinding.inflate(layoutInflater) }

    /**
     * Lazy, so the helper is built on binding.recyclerView the first time initView adds adapters
     * to it.
     */
    val adapterHelp by lazy { MultipleAdapterHelp(binding.recyclerView) }

    fun getRecyclerView() = binding.recyclerView
    override fun initData() {
        super.initData()
        // Each emission replaces the whole list and redraws it with notifyDataSetChanged, without
        // diffing.
        viewModel.devicesLiveData.observe(this) {
            adapterHelp.adapter.findAdapter(1)?.apply {
                this.setDatas(it)
                notifyDataSetChanged()
            }
        }
        viewModel.deviceHistory.observe(this) {
            adapterHelp.adapter.findAdapter(3)?.apply {
                this.setDatas(it)
                notifyDataSetChanged()
            }
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        binding.apply {
            adapterHelp.adapter.addAdapter(createHeaderStyle1(context, ResUtils.getString(R.string.ui_page_ebike_my_device)))
            // The type passed here picks the behaviour in createAdapter. Type 1 greys out
            // disconnected rows and can connect or disconnect bikes, and type 2 always asks the
            // view model to connect.
            adapterHelp.adapter.addAdapter(createAdapter(1))
            adapterHelp.adapter.addAdapter(createHeaderStyle1(context, ResUtils.getString(R.string.ui_page_ebike_other_devices), true))
            adapterHelp.adapter.addAdapter(createAdapter(2))
        }
    }

    override fun finish() {
        // Clears the flag at finish, so it is already off before onDestroy, which clears it a
        // second time.
        BleRepatConnect.instance.binding = false
        super.finish()
    }

    fun createAdapter(type: Int) = CommonAdapter<DevicesConnectData>(
        this,
        datas = null,
        bindingClass = MainItemMyDeviceConnectBinding::class.java,
        onItemClick = { data ->
            if (type == 2) {
                // Other devices go to the view model with no address or device-type check.
                viewModel.connectDevice(data)
            } else if (data.address.isNotEmpty()) {
                // Only bikes react here, and a tap on any other device type in the first list does
                // nothing.
                if (data.dev?.deviceType == DeviceType.BIKE) {
                    if (BleManager.get().isConnected(data.address)) {
                        // 已经连接了这个设备，断开即可。
                        // 断开设备,由于断开设备需要时间，我们设置一个加载对话框
                        BleRepatConnect.instance.ignoredAddress = data.address
                        BleManager.get().disconnect(data.address)
                        // The loading dialog cannot be closed by touching outside it, so only the
                        // delayed block below dismisses it.
                        val http = HttpUiHandle.create(context)
                        http.setCanceledOnTouchOutside(false)
                        http.postRequestStart()
                        // Fall back to the app-wide exception handler when the context has none
                        var launchContext: CoroutineContext = EmptyCoroutineContext
                        if (launchContext[CoroutineExceptionHandler] == null) {
                            if (BaseUtils.coroutineExceptionHandler != null) {
                                launchContext = launchContext + BaseUtils.coroutineExceptionHandler!!
                            }
                        }
                        // lifecycleScope cancels this block if the activity is destroyed before
                        // the delay ends.
                        this@DevicesConnectActivity.lifecycleScope.launch(launchContext) {
                            // The row is marked disconnected after a fixed two seconds, not on a
                            // disconnect event, then redrawn, and the dialog is closed.
                            delay(2000)
                            data.isConnect = false
                            this@DevicesConnectActivity.adapterHelp.adapter.findAdapter(type)?.notifyDataSetChanged()
                            http.postNoResult()
                        }
                    } else {
                        // For a bike that is not connected, the second argument is true when the
                        // device was not found by the current scan, that is, when isScanOk is
                        // false.
                        viewModel.connectDevice(data, !data.isScanOk)
                    }
                }
            }
        },
        convert = { data ->
            val c = binding<MainItemMyDeviceConnectBinding>()
            c.titleTv.setTextColor(
                ResUtils.getColor(if (data.isConnect) R.color.text_color else R.color.gray_92)
            )
            if (!data.isConnect && type == 1) {
                // Disconnected own devices get a grey icon and title. The else branch resets both
                // because a recycled row view keeps the previous row's filter and colour.
                c.imageView.setColorFilter(ResUtils.getColor(R.color.gray_92))
                c.titleTv.setTextColor(ResUtils.getColor(R.color.gray_92))
            } else {
                c.imageView.colorFilter = null
                c.titleTv.setTextColor(ResUtils.getColor(R.color.text_color))
            }
            val a = SpannableUtils.getBuilder(data.name)
                .setBold()
                .append("\n" + data.address)
                .setProportion(0.625f)
                .setForegroundColor(R.color.gray_92)
                .create()
            c.titleTv.text = a
            val visibility = if (data.isConnect) View.VISIBLE else View.GONE
            if (visibility != c.statusIv.visibility) {
                // Visibility is only written when it changes, so rebinding an unchanged row does
                // not touch the view.
                c.statusIv.visibility = visibility
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag and the scan are set before super.onCreate, so they are active before the base
        // activity setup runs.
        BleRepatConnect.instance.binding = true
        BleRepatConnect.instance.scanFor()
        super.onCreate(savedInstanceState)
    }


    override fun onDestroy() {
        BleRepatConnect.instance.binding = false
        super.onDestroy()
    }
}
