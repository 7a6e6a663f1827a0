/*
 * Shows and edits the heart-rate training settings kept in HeartRateManage: two chosen heart-rate
 * values and two mode flags. initView first renders the stored values, then wires the controls so
 * that each one writes straight back to HeartRateManage. The two mode switches are kept mutually
 * exclusive. HeartRateManage is the only shared state, and the two refresh methods re-read it
 * rather than caching anything.
 */
package com.pelmenix.ebike.module.device.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.databinding.DeviceActivityHrmTrainingBinding
import com.pelmenix.ebike.module.device.utils.HeartRateManage
import com.pelmenix.ebike.module.device.viewmodel.HrmTrainingViewModel

/**
 * 心率训练设置：两个互斥的模式开关，以及各自的心率选择
 */
@IViewModel(HrmTrainingViewModel::class)
@Route(path = "/device/activity/heartratet/modelsetting")
class HrmTrainingActivity : BaseMvvmActivity<HrmTrainingViewModel>() {

    override val binding by lazy { DeviceActivityHrmTrainingBinding.inflate(layoutInflater) }

    /**
     * Both refresh calls run before any checked-change listener is attached, so setting the
     * switches from stored state never reaches the listener logic.
     */
    override fun initView() {
        getToolBar()?.setBack(this)
        refreshRateText()
        refreshSwitches()

        // easy 模式心率选择（90~120），点击后 500ms 内不可再次点击
        binding.easyModeHeartRateText.setOnClickListener {
            // The view is disabled for 500 ms so a quick double tap cannot open two dialogs.
            binding.easyModeHeartRateText.isClickable = false
            CommonSelectListDialog(
                context,
                ResUtils.getString(R.string.device_hrm_select_heart_rate),
                HeartRateManage.heartRateTarget,
                (90..120).toList()
            ) {
                // The dialog callback receives the picked value, stores it, and then re-renders
                // both texts.
                HeartRateManage.heartRateTarget = it
                refreshRateText()
            }.show()
            // Re-enabling is time-based and does not depend on the dialog being closed.
            binding.easyModeHeartRateText.postDelayed({ binding.easyModeHeartRateText.isClickable = true }, 500)
        }

        // work 模式心率选择（120~150），点击后 500ms 内不可再次点击
        binding.workModeHeartRateText.setOnClickListener {
            binding.workModeHeartRateText.isClickable = false
            CommonSelectListDialog(
                context,
                ResUtils.getString(R.string.device_hrm_select_heart_rate),
                HeartRateManage.heartRateMax,
                (120..150).toList()
            ) {
                HeartRateManage.heartRateMax = it
                refreshRateText()
            }.show()
            binding.workModeHeartRateText.postDelayed({ binding.workModeHeartRateText.isClickable = true }, 500)
        }

        // 两个开关互斥，只处理用户手动点击
        binding.easySwitch.setOnCheckedChangeListener { btn, isChecked ->
            if (btn.isPressed) {
                // isPressed limits this to user taps. Programmatic isChecked changes, such as the
                // one on the next lines, are ignored by the other switch's listener.
                HeartRateManage.autoAssist = isChecked
                if (isChecked) {
                    // Unchecking workSwitch in code fires its listener with isPressed false, so
                    // the flag is cleared here directly.
                    binding.workSwitch.isChecked = false
                    HeartRateManage.heartRateEnabled = false
                }
            }
        }
        binding.workSwitch.setOnCheckedChangeListener { btn, isChecked ->
            if (btn.isPressed) {
                HeartRateManage.heartRateEnabled = isChecked
                if (isChecked) {
                    binding.easySwitch.isChecked = false
                    HeartRateManage.autoAssist = false
                }
            }
        }
    }

    /**
     * Sets both switches from the stored flags without touching HeartRateManage.
     */
    fun refreshSwitches() {
        binding.easySwitch.isChecked = HeartRateManage.autoAssist
        binding.workSwitch.isChecked = HeartRateManage.heartRateEnabled
    }

    fun refreshRateText() {
        // The text is the label, two spaces, then the value; for example, a target of 100 shows as
        // "<label>  100".
        binding.easyModeHeartRateText.text = SpannableUtils.getBuilder(ResUtils.getString(R.string.device_hrm_heart_rate))
            .append("  ${HeartRateManage.heartRateTarget}")
            .setForegroundColor(R.color.gray_92)
            .create()
        binding.workModeHeartRateText.text = SpannableUtils.getBuilder(ResUtils.getString(R.string.device_hrm_heart_rate))
            .append("  ${HeartRateManage.heartRateMax}")
            .setForegroundColor(R.color.gray_92)
            .create()
    }
}
