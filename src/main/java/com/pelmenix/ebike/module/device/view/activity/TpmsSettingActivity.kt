/*
 * Screen for setting a tire pressure monitor's low and high alert thresholds with a two-thumb
 * range seekbar. initView builds the toolbar with an unpair action, sets the bar's range and loads
 * the current thresholds, and initData repeats the range and threshold steps whenever the display
 * unit changes. Thresholds come from DeviceTpmsManage.loadAlertData when all needed values are
 * present; otherwise they are read from the device in a coroutine behind a non-cancelable loading
 * UI, then stored. The OK button converts both thumbs back with convertPressureBack and sends them
 * to the device.
 */
package com.pelmenix.ebike.module.device.view.activity

import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.supertoobar.ImageAction
import com.welranor.utils.other.formatNumber
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.BleConfig
import com.pelmenix.ebike.ble.bluetooth.BleCommonLiveData
import com.pelmenix.ebike.ble.bluetooth.enumm.BikeUnitType
import com.pelmenix.ebike.ble.utils.extend.convertPressure
import com.pelmenix.ebike.ble.utils.extend.convertPressureBack
import com.pelmenix.ebike.ble.utils.extend.getUnitType
import com.pelmenix.ebike.common.utils.extend.cancelButton
import com.pelmenix.ebike.common.utils.extend.okButton
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.libcore.utils.http.toCoroutineContext
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.databinding.DeviceActivityTpmsSettingBinding
import com.pelmenix.ebike.module.device.utils.DeviceTpmsManage
import com.pelmenix.ebike.module.device.viewmodel.TpmsSettingViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@Route(path = "/device/activity/tpmssetting")
@IViewModel(TpmsSettingViewModel::class)
class TpmsSettingActivity : BaseMvvmActivity<TpmsSettingViewModel>() {
    override val binding: DeviceActivityTpmsSettingBinding by lazy { DeviceActivityTpmsSettingBinding.inflate(layoutInflater) }
    /**
     * Loading UI shown while thresholds are read from the device; every postRequestStart in
     * setDataProgress is paired with a postRequestEnd on each path that reaches the device lookup.
     */
    val bindUiHandle by lazy { HttpUiHandle.forContext(this).apply { setCancelable(false) } }

    override fun initData() {
        super.initData()
        // The emitted unit value is not used; any change simply rebuilds the range and reloads the
        // thumbs.
        BleCommonLiveData.instance.displayUnitType.observeXCreate(this) { onBleDataChanged(it) }
    }

    private fun onBleDataChanged(value: String) {
        // The range must be set before the progress so the clamping in setDataProgress uses the
        // bounds of the new unit.
        updatePressureRange()
        setDataProgress()
    }

    override fun initView() {
        DeviceTpmsManage.applyAlertSettings(null)
        getToolBar()?.setBack(this)
        //调用右侧删除按钮
        getToolBar()?.addAction(
            ImageAction(getToolBar()!!, R.drawable.device_ic_tpms_unpair)
                .onActionClick { _, _ ->
                    showUnpairDialog()
                }
                .build()
        )

        updatePressureRange()
        binding.tipsTv.text = String.format(
            ResUtils.getString(R.string.device_tpms_pressure_range_tips),
            getUnitType.qiyaUnit
        )
        // A type of 1 selects the front-tire title; any other value selects the rear-tire title.
        binding.toolbar.setTitleText(
            ResUtils.getString(if (viewModel.type == 1) R.string.device_tpms_front_tire else R.string.device_tpms_rear_tire)
        )
        //设置保留一位小数
        binding.seekbar.setIndicatorTextDecimalFormat("0.0")
        // Nothing happens without a device, and the success toast follows the send call directly
        // without waiting for any reply.
        binding.actionOk.setOnSingleClickListener {
            viewModel.getDevice()?.let { device ->
                DeviceTpmsManage.sendAlertThresholds(
                    device,
                    min = binding.seekbar.leftSeekBar.progress.convertPressureBack(),
                    max = binding.seekbar.rightSeekBar.progress.convertPressureBack()
                )
                SuperToast.success(ResUtils.getString(R.string.ui_page_tips_success))
            }
        }
        setDataProgress()
    }

    private fun showUnpairDialog() {
        MaterialDialog(this).show {
            title(text = ResUtils.getString(R.string.ui_showmessage_tips))
            message(text = ResUtils.getString(R.string.device_tpms_unpair_tips))
            cancelButton()
            okButton {
                // The front flag comes from viewModel.type, unlike setDataProgress, which uses
                // isFrontDevice.
                DeviceTpmsManage.unpair(viewModel.type == 1)
                finish()
            }
        }
    }

    private fun setDataProgress() {
        val data = DeviceTpmsManage.loadAlertData()
        // The front or rear fields are chosen by DeviceTpmsManage.isFrontDevice on the device, not
        // by viewModel.type. When there is no device, the rear fields are read.
        val minValue = if (viewModel.getDevice()?.let { DeviceTpmsManage.run { it.isFrontDevice() } } == true) data?.minF else data?.minR
        val maxValue = if (viewModel.getDevice()?.let { DeviceTpmsManage.run { it.isFrontDevice() } } == true) data?.maxF else data?.maxR
        // All three values must be present; a missing front or rear pair falls through to reading
        // from the device.
        if (data != null && minValue != null && maxValue != null) {
            val seekbar = binding.seekbar
            // Each thumb is clamped into the bar: with a range of 0.1 to 9, a stored min of 0.05
            // becomes 0.1 and a max of 12 becomes 9.
            seekbar.setProgress(
                minOf(maxOf(seekbar.minProgress, minValue.convertPressure()), seekbar.maxProgress),
                maxOf(minOf(seekbar.maxProgress, maxValue.convertPressure()), seekbar.minProgress)
            )
        } else {
            //本地没有缓存时从设备读取
            bindUiHandle.postRequestStart()
            // The global handler is added only when the UI handle's context lacks one, so an
            // exception in the launched block still reaches a handler.
            var context: CoroutineContext = bindUiHandle.toCoroutineContext()
            if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                context += BaseUtils.coroutineExceptionHandler!!
            }
            lifecycleScope.launch(context) {
                delay(0L)
                val device = viewModel.getDevice()
                // Without a device the loading UI is closed and the thumbs keep their current
                // positions.
                if (device == null) {
                    bindUiHandle.postRequestEnd()
                    return@launch
                }
                DeviceTpmsManage.getAlertValue(device = device) { min, max ->
                    val seekbar = binding.seekbar
                    // A missing minimum or maximum from the device places that thumb at the end of
                    // the bar, covering the full range.
                    val leftProgress = min?.convertPressure() ?: binding.seekbar.minProgress
                    val rightProgress = max?.convertPressure() ?: binding.seekbar.maxProgress
                    seekbar.setProgress(
                        minOf(maxOf(seekbar.minProgress, leftProgress), seekbar.maxProgress),
                        maxOf(minOf(seekbar.maxProgress, rightProgress), seekbar.minProgress)
                    )
                    // Stores the device values, which may be null, before the loading UI is
                    // closed.
                    DeviceTpmsManage.saveAlertRange(device, min, max)
                    bindUiHandle.postRequestEnd()
                }
            }
        }
    }

    fun updatePressureRange() {
        // The base range is 0.1 to 9; when the display unit is MILES both ends go through
        // convertPressure, so the bar, end labels and thumbs all use the converted unit.
        val isMiles = BikeUnitType.fromValue(BleConfig.displayUnit()) == BikeUnitType.MILES
        var min = 0.1f
        var max = 9f
        if (isMiles) {
            min = 0.1f.convertPressure()
            max = 9f.convertPressure()
        }
        binding.seekbar.setRange(min, max)
        binding.minTv.text = min.formatNumber()
        binding.maxTv.text = max.formatNumber()
        binding.tipsTv.text = String.format(
            ResUtils.getString(R.string.device_tpms_pressure_range_tips),
            getUnitType.qiyaUnit
        )
    }
}
