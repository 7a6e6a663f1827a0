/*
 * First screen of the add-camera flow. It shows one button, built from an icon followed by
 * localized text, that opens the next step through RouterJump. In initData it subscribes to the
 * "CAMERA_BIND_SUCCESS" key on the EventBus with itself as owner, so a bind that succeeds later in
 * the flow also closes this page.
 */
package com.pelmenix.ebike.module.device.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.databinding.DeviceActivityAddCamera1Binding
import com.pelmenix.ebike.module.device.viewmodel.AddCamera1ViewModel

/**
 * 相机添加
 *
 */
@IViewModel(AddCamera1ViewModel::class)
@Route(path = "/device/activity/camera/add1")
class AddCamera1Activity : BaseMvvmActivity<AddCamera1ViewModel>() {

    override val binding: DeviceActivityAddCamera1Binding by lazy {
        DeviceActivityAddCamera1Binding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        closeOnPairSuccess()
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        binding.actionPariring.run {
            // The builder starts from an empty string so that the pairing icon comes first and the
            // text follows it.
            val str = SpannableUtils.getBuilder("")
                // 添加图片
                .appendImage(R.drawable.device_ic_camera_pairing)
                .append(ResUtils.getString(R.string.device_camera_start_pairing))
            text = str.create()
            // A second tap within the 500 ms window is ignored, so only one next-step screen is
            // opened per burst of taps.
            setOnClickListener {
                // 防止重复点击，500ms 后恢复可点击
                isClickable = false
                RouterJump.openCameraAdd2()
                postDelayed({ isClickable = true }, 500L)
            }
        }

    }

    /**
     * 自动关闭添加页面
     */
    private fun closeOnPairSuccess() {
        // Any value posted on this key finishes the page, and the payload is ignored.
        EventBus.get("CAMERA_BIND_SUCCESS").observeXCreate(this) {
            finish()
        }
    }
}
