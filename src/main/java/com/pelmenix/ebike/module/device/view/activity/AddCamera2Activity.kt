/*
 * Wi-Fi step of the add-camera flow. It collects an SSID, a password and a hidden-network flag,
 * and passes them to the next step through RouterJump. EditCheck watches both fields and controls
 * whether the QR button is enabled. Like the first step, it finishes when "CAMERA_BIND_SUCCESS" is
 * posted on the EventBus.
 */
package com.pelmenix.ebike.module.device.view.activity

import android.graphics.Bitmap
import android.text.InputType
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.utils.AppUtils
import com.welranor.utils.other.Validators
import com.welranor.utils.ui.EditCheck
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.ui.setEditViewClean
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.databinding.DeviceActivityAddCamera2Binding
import com.pelmenix.ebike.module.device.viewmodel.AddCamera2ViewModel

/**
 * 添加相机WIFI
 *
 */
@IViewModel(AddCamera2ViewModel::class)
@Route(path = "/device/activity/camera/add2")
class AddCamera2Activity : BaseMvvmActivity<AddCamera2ViewModel>() {
    companion object {
        private var qrBitmap: Bitmap? = null
    }

    override val binding: DeviceActivityAddCamera2Binding by lazy {
        DeviceActivityAddCamera2Binding.inflate(layoutInflater)
    }

    /**
     * Lazy, so it is first built in initView at editCheck.run, after binding exists. actionQr is
     * passed as btnView, the button whose enabled state EditCheck controls.
     */
    private val editCheck: EditCheck by lazy {
        EditCheck(this, btnView = binding.actionQr)
    }

    override fun initData() {
        super.initData()
        closeOnPairSuccess()
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        binding.run {
            actionQr.run {
                val str = SpannableUtils.getBuilder("")
                    // 添加图片
                    .appendImage(R.drawable.device_ic_camera_pairing)
                    .append(ResUtils.getString(R.string.device_camera_generate_qr))
                text = str.create()
            }
            ssidEt.run {
                // Both fields get the same rounded background with a 12f radius, built in code
                // instead of from a drawable resource.
                background = DrawableUtils.createGradientDrawable(normalId = R.color.icon_def_color_fan_3c, radius = 12.0f)
            }
            passwordEt.run {
                background = DrawableUtils.createGradientDrawable(normalId = R.color.icon_def_color_fan_3c, radius = 12.0f)
            }
            ssidEditClose.setEditViewClean(ssidEt)
            // The starting input type follows passwordIv's selected state, where selected means
            // visible, so the icon and the field agree before the first tap.
            passwordEt.inputType = if (passwordIv.isSelected) {
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                // TYPE_TEXT_VARIATION_PASSWORD masks input only when it is combined with
                // TYPE_CLASS_TEXT.
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            passwordIv.run {
                setOnClickListener {
                    // 防止重复点击，500ms 后恢复可点击
                    isClickable = false
                    // isSelected is read before it is flipped on the next line. A selected,
                    // visible field goes back to masked, and an unselected one becomes visible.
                    // Swapping the two steps would invert the toggle.
                    passwordEt.inputType = if (isSelected) {
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    } else {
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    }
                    isSelected = !isSelected
                    postDelayed({ isClickable = true }, 500L)
                }
            }

            // Prefilled test credentials only when AppUtils.isDebug is true; the button is enabled by
            // hand because no edit has happened yet to trigger the validation check.
            if (AppUtils.isDebug) {
                ssidEt.setText("vk")
                passwordEt.setText("vk123456")
                actionQr.isEnabled = true
            }

            editCheck.run {
                val check = Validators
                // check.max is called with bounds 1 and 64 for the SSID and 8 and 64 for the
                // password. The debug password above has exactly 8 characters.
                add(EditCheck.EditCheckData(ssidEt, check.max(1, 64)))
                add(EditCheck.EditCheckData(passwordEt, check.max(8, 64)))
            }

            actionQr.setOnClickListener {
                // 防止重复点击，500ms 后恢复可点击
                actionQr.isClickable = false
                // Both texts are read at click time, so the latest edits are sent.
                // hiddenSwitch.isChecked goes as the third argument.
                RouterJump.openCameraAdd3(
                    ssidEt.text.toString(),
                    passwordEt.text.toString(),
                    hiddenSwitch.isChecked
                )
                actionQr.postDelayed({ actionQr.isClickable = true }, 500L)
            }
        }
    }

    /**
     * 自动关闭添加页面
     */
    private fun closeOnPairSuccess() {
        // As in the first step, any posted value closes this page, and its payload is ignored.
        EventBus.get("CAMERA_BIND_SUCCESS").observeXCreate(this) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // qrBitmap lives in the companion and outlives each instance, so the reference is dropped
        // here when this screen is destroyed.
        qrBitmap = null
    }
}
