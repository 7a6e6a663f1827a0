/*
 * Drives the bike dashboard screen. initView wires click handlers that open other screens through
 * RouterJump, ask EBikeViewModel to open detail pages or send VBox commands. initData subscribes
 * to Bluetooth LiveData, the view model's LiveData and event-bus channels, and each observer
 * writes its values onto the binding views. errorLiveData decides whether switchService shows the
 * empty layout or the content. pendingTransition is shared state that keeps the first bike-info
 * update from animating. Every click handler turns its view off for 500 ms, so repeated taps
 * inside that window are ignored.
 */
package com.pelmenix.ebike.module.main.view.fragment

import android.animation.ObjectAnimator
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmFragment
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.loadswitch.LoadSwitch
import com.welranor.loadswitch.LoadSwitchService
import com.welranor.utils.other.dp
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.common.mode.enumm.VBoxCmd
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.extend.showLoadSwitchText
import com.pelmenix.ebike.libcore.utils.flavors.isCntd
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainFragmentEBikeBinding
import com.pelmenix.ebike.module.main.databinding.MainFragmentEBikeEmptyBinding
import com.pelmenix.ebike.module.main.dialog.BikeSelectDialog
import com.pelmenix.ebike.module.main.mode.javabean.HasNewVersion
import com.pelmenix.ebike.module.main.utils.MainOtaUtils
import com.pelmenix.ebike.module.main.utils.OtaApiUtils
import com.pelmenix.ebike.module.main.utils.loadBikeImage
import com.pelmenix.ebike.module.main.viewmodel.EBikeViewModel

@IViewModel(EBikeViewModel::class)
@Route(path = "/main/fragment/bike")
class EBikeFragment : BaseMvvmFragment<EBikeViewModel>() {
    /**
     * Starts false so the first bikeInfo update lays out without a transition; the bikeInfo
     * observer sets it to true, and only later updates can animate.
     */
    var pendingTransition = false
    override val binding by lazy { MainFragmentEBikeBinding.inflate(layoutInflater) }
    val bindingEmpty by lazy { MainFragmentEBikeEmptyBinding.inflate(layoutInflater) }
    /**
     * Wraps switchRoot and uses bindingEmpty.root as the empty view; because it is lazy, first
     * access inflates both bindings.
     */
    override val switchService: LoadSwitchService by lazy {
        LoadSwitch(emptyView = bindingEmpty.root)
            .wrap(binding.switchRoot, this@EBikeFragment)
    }

    override fun initView() {
        binding.run {
            topTitleTv.setText("ZEPHYR-Ride")
            // When isCntd, the action row and remaining mileage stay hidden; the settingLiveData
            // observer also skips writing mileage in that case.
            if (isCntd) {
                actionGroup.isVisible = false
                remainMileageTv.isVisible = false
            }
            // Placeholder shown until connectLiveData delivers a battery value.
            batteryProgress.setProgress("-")
            // Turning clickability off and back on after 500 ms ignores a second tap in that
            // window, so one press opens one screen; the same guard repeats in every handler
            // below.
            myCarIv.setOnClickListener {
                myCarIv.isClickable = false
                RouterJump.openBikeModel()
                myCarIv.postDelayed({ myCarIv.isClickable = true }, 500)
            }
            actionMotorLL.setOnClickListener {
                actionMotorLL.isClickable = false
                // The first argument follows the tapped row: 1 motor, 2 display, 3 battery, 4
                // VBox.
                viewModel.startBikeInfo(1)
                actionMotorLL.postDelayed({ actionMotorLL.isClickable = true }, 500)
            }
            actionDisplayLL.setOnClickListener {
                actionDisplayLL.isClickable = false
                viewModel.startBikeInfo(2)
                actionDisplayLL.postDelayed({ actionDisplayLL.isClickable = true }, 500)
            }
            actionBatteryLL.setOnClickListener {
                actionBatteryLL.isClickable = false
                // The second argument is a battery count taken from which extra bars
                // connectLiveData made visible: both give 3, either one alone gives 2, none gives
                // 1. For example, batterySoc2 set and batterySoc3 null gives startBikeInfo(3, 2).
                val b2 = batteryProgress2.isVisible
                val b3 = batteryProgress3.isVisible
                if (b2 && b3) {
                    viewModel.startBikeInfo(3, 3)
                } else if (b2) {
                    viewModel.startBikeInfo(3, 2)
                } else if (b3) {
                    viewModel.startBikeInfo(3, 2)
                } else {
                    viewModel.startBikeInfo(3, 1)
                }
                actionBatteryLL.postDelayed({ actionBatteryLL.isClickable = true }, 500)
            }
            actionVboxLL.setOnClickListener {
                actionVboxLL.isClickable = false
                viewModel.startBikeInfo(4)
                actionVboxLL.postDelayed({ actionVboxLL.isClickable = true }, 500)
            }
            settingIv.setOnClickListener {
                settingIv.isClickable = false
                RouterJump.openBikeSetting()
                settingIv.postDelayed({ settingIv.isClickable = true }, 500)
            }
            otaBgView.setOnClickListener {
                otaBgView.isClickable = false
                MainOtaUtils.openOtaPage(requireActivity())
                otaBgView.postDelayed({ otaBgView.isClickable = true }, 500)
            }
            routesBgView.setOnClickListener {
                routesBgView.isClickable = false
                RouterJump.openMyRoutes()
                routesBgView.postDelayed({ routesBgView.isClickable = true }, 500)
            }
            dealarBgView.setOnClickListener {
                dealarBgView.isClickable = false
                RouterJump.openFindDealers()
                dealarBgView.postDelayed({ dealarBgView.isClickable = true }, 500)
            }
            topTitleTv.setOnClickListener {
                topTitleTv.isClickable = false
                // The first callback calls updateBikeSwitch(true, false) and the trailing one
                // calls updateBikeSwitch(true, true); the dialog decides which one runs.
                BikeSelectDialog.show(
                    requireContext(),
                    viewModel.errorLiveData.value!!,
                    { viewModel.updateBikeSwitch(true, false) }) { viewModel.updateBikeSwitch(true, true) }

                topTitleTv.postDelayed({ topTitleTv.isClickable = true }, 500)
            }
            bluetoothIv.setOnClickListener {
                bluetoothIv.isClickable = false
                RouterJump.startDevicesConnect()
                bluetoothIv.postDelayed({ bluetoothIv.isClickable = true }, 500)
            }
            scanIv.setOnClickListener {
                scanIv.isClickable = false
                RouterJump.openMainScan()
                scanIv.postDelayed({ scanIv.isClickable = true }, 500)
            }
            addressTv.setOnClickListener {
                addressTv.isClickable = false
                val value = viewModel.bikeInfoLiveData.value
                // Only VBox bikes open the VBox info page; for other bikes the tap does nothing
                // but still locks the view for 500 ms.
                if (value?.isVBox() == true) {
                    RouterJump.navigate("/main/activity/bike/vboxinfo")
                }
                addressTv.postDelayed({ addressTv.isClickable = true }, 500)
            }
            actionOff.setOnClickListener {
                actionOff.isClickable = false
                // The three vehicle action buttons each send one VBoxCmd with true; their selected
                // state is later set from bikeInfoLiveData.
                viewModel.sendBoxCmd(VBoxCmd.bikeSwitch, true)
                actionOff.postDelayed({ actionOff.isClickable = true }, 500)
            }
            actionLock.setOnClickListener {
                actionLock.isClickable = false
                viewModel.sendBoxCmd(VBoxCmd.motorLock, true)
                actionLock.postDelayed({ actionLock.isClickable = true }, 500)
            }
            actionLigth.setOnClickListener {
                actionLigth.isClickable = false
                viewModel.sendBoxCmd(VBoxCmd.flashLight, true)
                actionLigth.postDelayed({ actionLigth.isClickable = true }, 500)
            }
            // Initial icon state; after this the bike connectStatusLiveData observer keeps it in
            // sync.
            bluetoothIv.isSelected = BleManager.get().isLinked
            heaterIv.apply {
                // Same privilege check as the USER_INFO observer, which runs it again when user
                // info changes.
                if (RouterManage.userService?.hasHeartRatePrivilege == true) {
                    isVisible = true
                } else {
                    isVisible = false
                }
            }
            heaterIv.setOnClickListener {
                heaterIv.isClickable = false
                // With a connected device the heart-rate info page opens; otherwise the device
                // selection page opens.
                if (BleManager.get().isConnected()) {
                    RouterJump.openHeartRateInfo()
                } else {
                    RouterJump.openHeartRateSelect()
                }
                heaterIv.postDelayed({ heaterIv.isClickable = true }, 500)
            }
            // If no device service is available, no TPMS views are created. LayoutParams(-1, -2)
            // means MATCH_PARENT by WRAP_CONTENT. Weight 1 on both views splits the row evenly,
            // and the second view gets a 7 dp gap.
            RouterManage.getDeviceService()?.apply {
                createTpmsView(
                    tpmsRootView,
                    1,
                    LinearLayout.LayoutParams(-1, -2).apply { this@apply.weight = 1f })
                createTpmsView(
                    tpmsRootView,
                    2,
                    LinearLayout.LayoutParams(-1, -2).apply {
                        this@apply.weight = 1f
                        this@apply.leftMargin = 7.dp
                    })
            }
        }
        // The empty layout's add button opens the same device-connect flow as the Bluetooth icon.
        bindingEmpty.actionAdd.setOnClickListener {
            bindingEmpty.actionAdd.isClickable = false
            RouterJump.startDevicesConnect()
            bindingEmpty.actionAdd.postDelayed({ bindingEmpty.actionAdd.isClickable = true }, 500)
        }
    }

    override fun onResume() {
        super.onResume()
        // Posts null on this channel at every resume, so any observer of that key is told the page
        // is visible again.
        EventBus.get<Any?>("EBIKE_PAGET_ONRESUME").post(null)
    }

    override fun initData() {
        super.initData()
        // Any bike connection change stops the blink animator stored in the icon's tag by the
        // tripLiveData observer, resets alpha to 1 and shows isLinked.
        BleLiveData.bike.connectStatusLiveData.observe(this) {
            binding.bluetoothIv.alpha = 1f
            (binding.bluetoothIv.tag as? ObjectAnimator)?.cancel()
            binding.bluetoothIv.isSelected = BleManager.get().isLinked
        }
        BleLiveData.hrm.connectStatusLiveData.observe(this) {
            // The icon is tinted red when the heart-rate monitor service is ready and gray
            // otherwise.
            binding.heaterIv.setColorFilter(
                ResUtils.getColor(
                    binding.heaterIv.context,
                    if (it.isServiceReady()) R.color.color_DD2526 else R.color.gray_92
                )
            )
        }
        // Trip data arriving while the bike is not linked makes the Bluetooth icon blink. Any
        // earlier animator is cancelled first, so only one runs. 20 reverse repeats give 21 passes
        // of 500 ms, about 10.5 s. Because the count is odd, the last pass runs forward and ends
        // at alpha 1.
        viewModel.tripLiveData.observe(this) {
            if (!BleManager.get().isLinked) {
                (binding.bluetoothIv.tag as? ObjectAnimator)?.cancel()
                ObjectAnimator.ofFloat(binding.bluetoothIv, "alpha", 0f, 1f).apply {
                    duration = 500 // 设置时长
                    repeatCount = 20 // 设置循环次数
                    repeatMode = ObjectAnimator.REVERSE // 设置为反转模式
                }.apply {
                    binding.bluetoothIv.tag = this
                    start()
                }
            }
        }
        viewModel.bikeInfoLiveData.observe(this) { bikeInfoData ->
            bikeInfoData ?: return@observe
            // Values flagged as not updating the UI are dropped whole, including the transition
            // check below.
            if (!bikeInfoData.isUpdateUi) return@observe
            binding.run {
                // A transition is started only after the first update, and only when VBox
                // visibility is about to flip. The comparison uses isVBox alone, although the
                // value assigned below also depends on isCntd.
                if (pendingTransition && vBoxGroup.isVisible != bikeInfoData.isVBox()) {
                    TransitionManager.beginDelayedTransition(contentLayout)
                }
                pendingTransition = true

                addressTv.text = bikeInfoData.addressAndStatus

                batteryProgress.setCharging(bikeInfoData.isCharging())
                batteryProgress2.setCharging(bikeInfoData.isCharging())
                batteryProgress3.setCharging(bikeInfoData.isCharging())

                // VBox bikes get a right arrow on the address, hinting at the tap handler in
                // initView; other bikes have the drawable cleared.
                if (bikeInfoData.isVBox()) {
                    DrawableUtils.setCompoundDrawable(
                        addressTv,
                        R.drawable.ic_arrow_right_92,
                        3,
                        13.dp
                    )
                } else {
                    addressTv.setCompoundDrawables(null, null, null, null)
                }
                vBoxGroup.isVisible = !isCntd && bikeInfoData.isVBox()

                otaGroup.isVisible = bikeInfoData.isOtaShow()
                // Hiding the OTA group also hides the tip dot. The OTA_HAS_VERSION handler only
                // shows the dot while the group is visible, so the two stay consistent.
                if (!bikeInfoData.isOtaShow()) {
                    otaMsgTipsIv.isVisible = false
                }
                totalRouteTv.text = bikeInfoData.totalRouteStr
                totalRouteSubTv.text = bikeInfoData.daysUi

                actionOff.isSelected = bikeInfoData.isStart()
                actionLock.isSelected = bikeInfoData.isLock()
                actionLigth.isSelected = bikeInfoData.isLight()
                actionLaba.isSelected = bikeInfoData.isLaba

                vBoxErrorIv.setImageResource(bikeInfoData.vBoxErrorIcon)
                //新版本不属于当前车辆时，隐藏提示
                OtaApiUtils.getNewVersion()?.apply {
                    if (!isCurrentBike()) {
                        otaMsgTipsIv.isVisible = false
                        otaSubTv.text = ResUtils.getString(R.string.ebike_found_new_firmware_no)
                    }
                }
            }
        }

        viewModel.settingLiveData.observe(this) {
            if (!isCntd) {
                // A value that is not a CharSequence becomes null and clears the text.
                binding.remainMileageTv.text = it as? CharSequence
            }
        }
        viewModel.connectLiveData.observe(this) { data ->
            data ?: return@observe
            binding.run {
                batteryProgress.setProgress(data.batterySoc)
                // An extra battery bar appears only when its value is non-null, and its progress
                // is set only while it is visible.
                batteryProgress2.isVisible = data.batterySoc2 != null
                if (batteryProgress2.isVisible) {
                    batteryProgress2.setProgress(data.batterySoc2 ?: "")
                }
                batteryProgress3.isVisible = data.batterySoc3 != null
                if (batteryProgress3.isVisible) {
                    batteryProgress3.setProgress(data.batterySoc3 ?: "")
                }
                // Any visible extra bar switches all bars to the narrow layout.
                setBatteryLayout(if (batteryProgress2.isVisible || batteryProgress3.isVisible) 2 else 1)
            }
        }
        viewModel.stateLiveData.observe(this) { data ->
            data ?: return@observe
            // 监听关于 ERROR等情况
            binding.run {
                // When isCntd the error icons keep their current images.
                if (!isCntd) {
                    motorErrorIv.setImageResource(data.motorErrorIcon)
                    displayErrorIv.setImageResource(data.displayErrorIcon)
                    batteryErrorIv.setImageResource(data.batteryErrorIcon)
                }
            }
        }
        viewModel.errorLiveData.observe(this) { data ->
            if (data.isEmpty()) {
                switchService.showLoadSwitchText()
            } else {
                switchService.showContent()
            }
            // An empty bike name falls back to the default title also used in initView; a missing
            // bike or name gives null.
            binding.topTitleTv.text = viewModel.currentBike?.bikeName?.ifEmpty { "ZEPHYR-Ride" }
            loadBikeImage(binding.myCarIv)
        }

        EventBus.get<Any?>("USER_INFO").observeX(this@EBikeFragment) {
            binding.heaterIv.apply {
                if (RouterManage.userService?.hasHeartRatePrivilege == true) {
                    isVisible = true
                } else {
                    isVisible = false
                }
            }
        }
        EventBus.get<Any?>("OTA_HAS_VERSION").observeX(this@EBikeFragment) { event ->
            val it = event as HasNewVersion
            // Only updates for the current bike are applied. With a version, maxNumber is
            // formatted into the found-firmware text.
            if (it.isCurrentBike()) {
                binding.otaSubTv.text = if (it.hasVersion) {
                    String.format(ResUtils.getString(R.string.ebike_found_new_firmware), it.maxNumber)
                } else {
                    ResUtils.getString(R.string.ebike_found_new_firmware_no)
                }
                // The dot follows hasVersion only while the OTA group is shown, so a hidden group
                // keeps its dot hidden.
                if (binding.otaGroup.isVisible) {
                    binding.otaMsgTipsIv.isVisible = it.hasVersion
                }
            }
        }
    }

    /**
     * 修改电池进度条宽度
     * @param type Int 1只有一个电池 2多个电池
     */
    private fun setBatteryLayout(type: Int) {
        // Type 1 gives 111 dp and anything else gives 80 dp. The width is applied to all three
        // bars, hidden ones included, so a bar that is shown later already has the right width.
        val batteryWidth = (if (type == 1) 111 else 80).dp
        listOf(binding.batteryProgress, binding.batteryProgress2, binding.batteryProgress3).forEach {
            // Views without layout params get WRAP_CONTENT params before the width is set.
            it.layoutParams = (it.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .apply {
                    this.width = batteryWidth
                }
        }
    }
}
