/*
 * Shows a screen with two sections in one recycler view, each under a header: saved heart-rate
 * sensors and sensors found nearby. The view model's devices LiveData fills the saved section, and
 * scanResults is watched for the other section. Tapping a found sensor passes it to the view model
 * to connect. Tapping a saved sensor asks for confirmation, then disconnects it if it is
 * connected, clears the stored entry and removes the row. onCreate stops HeartRateManage before
 * the base activity's onCreate runs.
 */
package com.pelmenix.ebike.module.device.view.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.afollestad.materialdialogs.MaterialDialog
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.adapter.recyclerview.vlayout.MultipleAdapterHelp
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.common.adapter.createHeaderStyle1
import com.pelmenix.ebike.common.utils.extend.cancelButton
import com.pelmenix.ebike.common.utils.extend.okButton
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.databinding.DeviceActivityHrmConnectBinding
import com.pelmenix.ebike.module.device.databinding.DeviceItemHrmConnectBinding
import com.pelmenix.ebike.module.device.mode.javabean.HrmConnectData
import com.pelmenix.ebike.module.device.utils.HeartRateManage
import com.pelmenix.ebike.module.device.viewmodel.HrmConnectViewModel

/**
 * 心率传感器搜索连接页
 */

@Route(path = "/device/activity/heartratet/connect")
@IViewModel(HrmConnectViewModel::class)
class HrmConnectActivity : BaseMvvmActivity<HrmConnectViewModel>() {

    override val binding by lazy { DeviceActivityHrmConnectBinding.inflate(layoutInflater) }
    override val switchRoot: View get() = binding.recyclerView
    /**
     * Lazy, so the helper is built on first use, after binding has inflated the recycler view it
     * wraps.
     */
    val adapterHelp: MultipleAdapterHelp by lazy {
        MultipleAdapterHelp(binding.recyclerView)
    }


    override fun initData() {
        super.initData()
        // Each emission replaces the whole list of the section found under key 1 and redraws that
        // section in full; if no section is found, the ?. skips the update.
        viewModel.devices.observe(this) {
            adapterHelp.adapter.findAdapter(1)?.apply {
                setDatas(it)
                notifyDataSetChanged()
            }
        }
        viewModel.scanResults.observe(this) {
            // Scan results are looked up with key 3, while addAdapter() only registers adapters of types 1
            // and 2, so this lookup may return null, and then the ?. skips the update.
            adapterHelp.adapter.findAdapter(3)?.apply {
                setDatas(it)
                notifyDataSetChanged()
            }
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        // The order of the addAdapter calls is the order on screen: header, saved sensors, header,
        // found sensors.
        adapterHelp.adapter.apply {
            addAdapter(createHeaderStyle1(context, ResUtils.getString(R.string.device_hrm_connect_my_sensors)))
            addAdapter(createAdapter(1))
            addAdapter(createHeaderStyle1(context, ResUtils.getString(R.string.device_hrm_connect_available_sensorss), true))
            addAdapter(createAdapter(2))
        }
    }


    /**
     * Builds one of the two list sections. Type 1 holds the saved sensors: tapping one asks before
     * removing it. Type 2 holds scan results: tapping one hands the item to the view model's
     * connectDevice.
     */
    fun createAdapter(type: Int) = CommonAdapter<HrmConnectData>(this, null, DeviceItemHrmConnectBinding::class.java, onItemClick = {
        if (type == 2) {
            viewModel.connectDevice(it)
        } else {
            // 点击 已连接的设备
            MaterialDialog(context).show {
                cancelOnTouchOutside(false)
                title(R.string.ui_showmessage_tips)
                message(R.string.device_tips_delete_device)
                cancelButton()
                okButton {
                    // Disconnects only a sensor the BLE manager reports as connected under that
                    // address.
                    if (BleManager.get().isConnected(it.address)) {
                        BleManager.get().disconnect(it.address)
                    }
                    // Removes the stored value under hrmMacInfoKey for the "default" entry, so the
                    // removal lasts beyond this screen.
                    StoreUtils.remove(SpKey.hrmMacInfoKey, "default")
                    // Finds this row's own section again by its type and drops the tapped item
                    // from that section's data.
                    adapterHelp.adapter.findAdapter(type)?.dataHandle?.remove(it, true)
                }
            }

        }
    }, convert = { i ->
        binding<DeviceItemHrmConnectBinding>().apply {

            titleTv.setTextColor(ResUtils.getColor(if (i.isConnect) R.color.text_color else R.color.gray_92))

            // 已连接设备中未连接的显示为灰色
            if (!i.isConnect && type == 1) {
                imageView.setColorFilter(ResUtils.getColor(R.color.gray_92))
                titleTv.setTextColor(ResUtils.getColor(R.color.gray_92))
            } else {
                // Rows are reused, so the gray filter and colour set for an unconnected saved
                // sensor must be cleared here, or a later row would stay gray.
                imageView.colorFilter = null
                titleTv.setTextColor(ResUtils.getColor(R.color.text_color))
            }

            // The name is in bold on the first line, with the address on a second line in gray; at
            // a 16sp base size the address shows at 0.625 × 16 = 10sp.
            titleTv.setText(
                SpannableUtils.getBuilder(i.name.toString()).setBold()
                    .append("\n" + i.address).setProportion(0.625f).setForegroundColor(R.color.gray_92).create()
            )

            val visibility = if (i.isConnect) View.VISIBLE else View.GONE
            // The visibility is assigned only when it actually changes.
            if (visibility != statusIv.visibility) {
                statusIv.visibility = visibility
            }

        }
    })


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so heart-rate handling is already stopped when the base
        // activity sets up the screen.
        HeartRateManage.instance.stop()
        super.onCreate(savedInstanceState)
    }

    /**
     * Only calls through to the base class.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
