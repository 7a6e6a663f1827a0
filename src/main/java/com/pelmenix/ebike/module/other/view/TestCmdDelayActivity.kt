/*
 * A test screen that reads a whole number from a text field and stores it as
 * DeviceType.BIKE.delay, then closes. Values below 10 are rejected, and the confirm button stays
 * unclickable for 500 ms after each tap to block repeated taps.
 */
package com.pelmenix.ebike.module.other.view

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.activity.BaseActivity
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.modal.SuperToast
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.module.other.R
import com.pelmenix.ebike.module.other.databinding.OtherActivityTestCmdDelayBinding

@Route(path = "/other/activity/test/cmd/delay")
class TestCmdDelayActivity : BaseActivity() {
    override val binding: OtherActivityTestCmdDelayBinding by lazy {
        OtherActivityTestCmdDelayBinding.inflate(layoutInflater)
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        binding.editText.background = DrawableUtils.createGradientDrawable(
            normalId = R.color.translucent,
            strokeSize = 1f,
            strokeColorId = R.color.gray_99,
            radius = 20f
        )
        val actionOk = binding.actionOk
        // Milliseconds the button stays disabled after a tap; the checks below skip the lock when
        // this is 0 or less.
        val clickDelay = 500L
        actionOk?.setOnClickListener {
            //防止连续点击，一段时间后恢复
            if (clickDelay > 0) {
                actionOk.isClickable = false
            }
            // Empty or non-numeric input becomes 0, so "abc" gives 0 and is rejected, while "25"
            // sets the delay to 25.
            val i = binding.editText.text?.toString()?.toIntOrNull() ?: 0
            // 10 itself passes this check and is stored.
            if (i < 10) {
                SuperToast.show("请输入大于10的数字")
            } else {
                DeviceType.BIKE.delay = i.toLong()
                SuperToast.show("修改成功")
                finish()
            }
            // Runs on both branches, so the button is re-enabled 500 ms later even when the input
            // was rejected.
            if (clickDelay > 0) {
                actionOk.postDelayed({ actionOk.isClickable = true }, clickDelay)
            }
        }
    }
}
