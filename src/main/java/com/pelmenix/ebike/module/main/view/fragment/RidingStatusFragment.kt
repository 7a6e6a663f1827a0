/*
 * Drives the riding dashboard: three battery bars, the light icon, the heart-rate text, front and
 * rear tyre-pressure views and a Bluetooth button. Tapping the Bluetooth button does one of three
 * things. It disconnects if a bike is connected, opens the device-connect flow if no bikes are
 * stored, or otherwise starts a reconnect behind a 30-second loading handle. Battery bars and the
 * light icon are fed from two streams: raw F103/F104 BLE messages and the view model's statusData.
 * Both streams apply the same show-then-set-progress steps, so whichever emits last decides what
 * is shown. Connection changes from serviceLiveData end the loading handle and hide all bars once
 * the link is down.
 */
package com.pelmenix.ebike.module.main.view.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmFragment
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.BleRepatConnect
import com.pelmenix.ebike.ble.bluetooth.toBikeLiveData
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgSet
import com.pelmenix.ebike.ble.bluetooth.message.formatValue
import com.pelmenix.ebike.ble.bluetooth.message.parse.BikeMsgF103
import com.pelmenix.ebike.ble.bluetooth.message.parse.BikeMsgF104
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainFragmentRidingStatusBinding
import com.pelmenix.ebike.module.main.utils.EBikeManage
import com.pelmenix.ebike.module.main.viewmodel.RidingStatusViewModel

/**
 * Description:  骑行状态页面
 *
 */
@IViewModel(RidingStatusViewModel::class)
@Route(path = "/main/fragment/riding/status")
class RidingStatusFragment : BaseMvvmFragment<RidingStatusViewModel>() {

    /**
     * Created only on the reconnect path of the Bluetooth tap. The serviceLiveData observer calls
     * postRequestEnd on it, and the field is never cleared, so later service updates call it on
     * the same handle again.
     */
    var uiHandle: HttpUiHandle? = null

    override fun isLazyLoad(): Boolean = true

    /**
     * Inflated on first access and then reused for the rest of the fragment's life.
     */
    override val binding by lazy {
        MainFragmentRidingStatusBinding.inflate(layoutInflater)
    }

    /**
     * A type of 1 gives 60dp and any other value gives 50dp; the width is applied to all three
     * bars, hidden ones included. For example, if bars 1 and 2 are visible, callers pass 2 and
     * each bar becomes 50dp. Reassigning layoutParams is what makes the view pick up the new
     * width; if a bar has no params yet, WRAP_CONTENT params are created first.
     */
    private fun setBatteryWidth(type: Int) {
        val width = if (type == 1) DimensUtils.dip2px(60) else DimensUtils.dip2px(50)
        binding.batteryProgress1?.let {
            val l = it.layoutParams ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            l.width = width
            it.layoutParams = l
        }
        binding.batteryProgress2?.let {
            val l = it.layoutParams ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            l.width = width
            it.layoutParams = l
        }
        binding.batteryProgress3?.let {
            val l = it.layoutParams ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            l.width = width
            it.layoutParams = l
        }
    }
    override fun initView() {
        binding.bluetoothIv?.setOnSingleClickListener {
            BleUtils.requestConnectPermission { granted ->
                if (granted) {
                    // The current address is stored in ignoredAddress before disconnecting; with
                    // no current service an empty string is stored.
                    if (BleManager.get().isConnected()) {
                        // 已连接：记录忽略的地址后断开
                        BleRepatConnect.instance.ignoredAddress =
                            BleManager.get().currentService?.address ?: ""
                        BleManager.get().disconnect()
                    } else {
                        // Any running reconnect is stopped first, then the code either routes the
                        // user to connect a device or starts a new reconnect.
                        BleRepatConnect.instance
                            .stop()

                        // When the bike list is null or empty, nothing can be reconnected, so home
                        // index 0 is posted and the device-connect screen is opened.
                        if (EBikeManage.instance.bikeListLiveData.value.isNullOrEmpty()) {
                            EventBus.get<Int>("HOME_INDEX").post(0)
                            RouterJump.startDevicesConnect()
                        } else {
                            //代表自动回连
                            uiHandle = HttpUiHandle.create(requireContext())
                            // The 30000 ms timeout runs until the serviceLiveData observer calls
                            // postRequestEnd.
                            uiHandle?.startTimeOut(30000)
                            BleRepatConnect.instance
                                .connect(
                                    failMessage = ResUtils.getString(R.string.ui_showmessage_reconnect_fail))
                        }

                    }
                }
            }

        }
        // time = 0 passes a zero interval to click, so each tap sends its own light toggle.
        binding.ligthClick?.setOnSingleClickListener(0L) {
            BleMsgSet.setLightOn()
        }
        binding.heartTv?.setOnSingleClickListener {
            // If a heart-rate monitor is connected the info page opens; otherwise the monitor
            // selection page opens.
            if (BleManager.get().isHrmConnected()) {
                RouterJump.openHeartRateInfo()
            } else {
                RouterJump.openHeartRateSelect()
            }
        }
        // 前后轮胎压视图
        RouterManage.getDeviceService()?.let {
            // Index 1 is used for the front container and 2 for the rear; -1 and -2 are
            // MATCH_PARENT width and WRAP_CONTENT height.
            it.createTpmsView(binding.tpmsRootViewF, 1, FrameLayout.LayoutParams(-1, -2))
            it.createTpmsView(binding.tpmsRootViewR, 2, FrameLayout.LayoutParams(-1, -2))
        }
        // Sets the initial button state from the current connection; later changes arrive through
        // serviceLiveData.
        binding.bluetoothIv.isSelected = BleManager.get().isConnected()
    }

    override fun initData() {
        super.initData()
        viewModel.serviceLiveData.observe(this) {
            // Every service update ends the loading handle, if one exists, whether the connect
            // succeeded or not.
            uiHandle?.postRequestEnd()
            binding.bluetoothIv.isSelected = BleManager.get().isConnected()
            // Hidden bars come back only when a later F104 message or statusData update carries a
            // non-null value.
            if (!BleManager.get().isConnected()) {
                binding.batteryProgress1.visibility = View.GONE
                binding.batteryProgress2.visibility = View.GONE
                binding.batteryProgress3.visibility = View.GONE
            }
        }
        BleApi.CMD_F103.toBikeLiveData()
            .observeResume(this) {
                // The cast relies on formatValue returning a BikeMsgF103 for this command.
                val msg = it.formatValue() as BikeMsgF103
                // A null isLightOn counts as off. The icon is written only when its state differs.
                if (binding.ligthIv.isSelected != (msg.isLightOn ?: false)) {
                    binding.ligthIv.isSelected = (msg.isLightOn ?: false)
                }
            }
        BleApi.CMD_F104.toBikeLiveData()
            .observeResume(this) {
                val msg = it.formatValue() as BikeMsgF104
                // 仅在可见性变化时才设置

                val visibility1 = if (msg.battaryPercent != null) View.VISIBLE else View.GONE
                // A null percent hides the bar; progress is set only while the bar is visible, so
                // the ?: 0 fallback is never reached for a hidden bar.
                if (visibility1 != binding.batteryProgress1.visibility) {
                    binding.batteryProgress1.visibility = visibility1
                }
                if (binding.batteryProgress1.visibility == View.VISIBLE) {
                    binding.batteryProgress1.setProgress(msg.battaryPercent ?: 0)
                }

                val visibility2 = if (msg.battary2Percent != null) View.VISIBLE else View.GONE
                if (visibility2 != binding.batteryProgress2.visibility) {
                    binding.batteryProgress2.visibility = visibility2
                }
                if (binding.batteryProgress2.visibility == View.VISIBLE) {
                    binding.batteryProgress2.setProgress(msg.battary2Percent ?: 0)
                }

                val visibility3 = if (msg.battary3Percent != null) View.VISIBLE else View.GONE
                if (visibility3 != binding.batteryProgress3.visibility) {
                    binding.batteryProgress3.visibility = visibility3
                }
                if (binding.batteryProgress3.visibility == View.VISIBLE) {
                    binding.batteryProgress3.setProgress(msg.battary3Percent ?: 0)
                }

                // 根据可见的电量条数量设置电量条宽度
                setBatteryWidth(if (binding.batteryProgress2.visibility == View.VISIBLE || binding.batteryProgress3.visibility == View.VISIBLE) 2 else 1)
            }
        // Repeats the F104 battery logic using batterySoc fields. It also refreshes the dashboard
        // and light icon, so it competes with the BLE observers for the same views.
        viewModel.statusData.observe(this) {
            binding.dashBordLayout.updateStatus(it)

            // 仅在可见性变化时才设置
            val visibility1 = if (it.batterySoc != null) View.VISIBLE else View.GONE
            if (visibility1 != binding.batteryProgress1.visibility) {
                binding.batteryProgress1.visibility = visibility1
            }
            if (binding.batteryProgress1.visibility == View.VISIBLE) {
                binding.batteryProgress1.setProgress(it.batterySoc ?: 0)
            }

            val visibility2 = if (it.batterySoc2 != null) View.VISIBLE else View.GONE
            if (visibility2 != binding.batteryProgress2.visibility) {
                binding.batteryProgress2.visibility = visibility2
            }
            if (binding.batteryProgress2.visibility == View.VISIBLE) {
                binding.batteryProgress2.setProgress(it.batterySoc2 ?: 0)
            }

            val visibility3 = if (it.batterySoc3 != null) View.VISIBLE else View.GONE
            if (visibility3 != binding.batteryProgress3.visibility) {
                binding.batteryProgress3.visibility = visibility3
            }
            if (binding.batteryProgress3.visibility == View.VISIBLE) {
                binding.batteryProgress3.setProgress(it.batterySoc3 ?: 0)
            }

            // 根据可见的电量条数量设置电量条宽度
            setBatteryWidth(if (binding.batteryProgress2.visibility == View.VISIBLE || binding.batteryProgress3.visibility == View.VISIBLE) 2 else 1)

            // lightOn is compared directly, with no null fallback, unlike isLightOn in the F103
            // observer.
            if (binding.ligthIv.isSelected != it.lightOn) {
                binding.ligthIv.isSelected = it.lightOn
            }
        }
        viewModel.heartRateLiveData.observe(this) {
            // String concatenation turns the emitted value into display text.
            binding.heartTv.setText("" + it)
        }

        viewModel.bikeInfoLiveData.observe(this) {
            // The heart-rate text shows only while bikeInfoLiveData emits true.
            binding.heartTv.isVisible = it
        }
    }
}
