/*
 * Shows the front and rear sensor states in two mirrored panels and routes taps to pairing dialogs
 * or the settings screen. The view-model's frontData and rearData streams feed dispatchUiData,
 * which switches each side between its paired and unpaired layouts and drives the icon animations.
 * Taps on a paired panel either open settings at once or first wait for the manager's command-mode
 * flag, using the shared uiHandle as the waiting dialog. The F and R flag pairs hold that waiting
 * state per side for the life of the activity.
 */
package com.pelmenix.ebike.module.device.view.activity

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.view.isVisible
import com.welranor.utils.ui.resources.ResUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.databinding.DeviceActivityTpmsMainBinding
import com.pelmenix.ebike.module.device.dialog.TpmsConnectDialog
import com.pelmenix.ebike.module.device.mode.javabean.TpmsUiData
import com.pelmenix.ebike.module.device.utils.DeviceTpmsManage
import com.pelmenix.ebike.module.device.viewmodel.TpmsMainViewModel

@IViewModel(TpmsMainViewModel::class)
@Route(path = "/device/activity/airmaxmain")
class TpmsMainActivity : BaseMvvmActivity<TpmsMainViewModel>() {
    /**
     * Inflated on first access, so the same binding instance backs every view reference below.
     */
    override val binding by lazy { DeviceActivityTpmsMainBinding.inflate(layoutInflater) }

    /**
     * 设置页面共享的弹窗
     *
     */
    val uiHandle: HttpUiHandle by lazy {
        // Shared by both panels; it is created only on the first tap that needs to wait, and
        // outside-touch cancelling is switched off on it.
        HttpUiHandle.create(this).apply { setCanceledOnTouchOutside(false) }
    }

    // Whether a tap is waiting for command mode, and whether the observer is already registered.
    // The wait is set after registering, so the value already held is not taken as the answer.
    private var waitCmdF = false
    /**
     * Set once and never cleared, so a second tap does not add another observer that would open
     * settings twice.
     */
    private var observingCmdF = false
    private var waitCmdR = false
    private var observingCmdR = false

    /**
     * 更新UI
     * type 0 为未配对
     */
    private fun dispatchUiData(isFront: Boolean, data: TpmsUiData) {
        if (isFront) {
            binding.frontRoot.isVisible = data.type != 0
            binding.frontRootNoPair.isVisible = data.type == 0
            // Only the front branch skips these writes for type 0; the rear branch below writes
            // colours and text even into its hidden root.
            if (data.type != 0) {
                binding.iconViewF.tintColor = data.getIconTintColorRes()
                binding.titleTvF.setTextColor(data.getTitleColor())
                binding.taiyaTvF.setTextColor(data.getTitleColor())
                binding.batteryPvF.isVisible =
                    data.type == 2
                binding.batteryPvF.setProgress(data.battery.toString())

                binding.nameTvF.text = data.name
                binding.tempTvF.text = data.temp
                binding.taiyaTvF.text = data.pressure
                binding.warningFlagIvF.isVisible =
                    data.status != 0
            }
            // The icon's own animation runs only for type 2 with a nonzero status; every other
            // combination stops it.
            if (data.type == 2 &&
                data.status != 0
            ) {
                binding.iconViewF.startAnim()
            } else {
                binding.iconViewF.stopAnim()
            }
            if (data.type == 1) {
                // The swing repeats forever, so hasEnded stays false while it runs, and this check
                // keeps each update from restarting it. A cancelled animation reports ended, so
                // the next type 1 update starts a fresh one.
                if (binding.iconViewF.animation == null ||
                    binding.iconViewF.animation.hasEnded()
                ) {
                    startIconAnim(binding.iconViewF)
                }
            } else {
                // cancel leaves the finished animation attached to the view, which is why the
                // check above tests hasEnded and not only null.
                binding.iconViewF.animation?.cancel()
            }
        } else {
            binding.rearRoot.isVisible = data.type != 0
            binding.rearRootNoPair.isVisible = data.type == 0
            binding.iconViewR.tintColor = data.getIconTintColorRes()
            binding.titleTvR.setTextColor(data.getTitleColor())
            binding.taiyaTvR.setTextColor(data.getTitleColor())
            binding.batteryPvR.isVisible = data.type == 2
            binding.batteryPvR.setProgress(data.battery.toString())

            binding.nameTvR.text = data.name
            binding.tempTvR.text = data.temp
            binding.taiyaTvR.text = data.pressure
            binding.warningFlagIvR.isVisible =
                data.status != 0
            if (data.type == 2 &&
                data.status != 0
            ) {
                binding.iconViewR.startAnim()
            } else {
                binding.iconViewR.stopAnim()
            }
            if (data.type == 1) {
                if (binding.iconViewR.animation == null ||
                    binding.iconViewR.animation.hasEnded()
                ) {
                    startIconAnim(binding.iconViewR)
                }
            } else {
                binding.iconViewR.animation?.cancel()
            }
        }
    }

    /**
     * 开启图标动画
     */
    private fun startIconAnim(iconViewF: View?) {
        if (iconViewF != null) {
            UiUtils.doOnMeasured(iconViewF) { w, h ->
                val animation = RotateAnimation(
                    -30.0f,
                    30.0f,
                    w.toFloat() / 2,
                    h.toFloat() / 2
                )
                animation.interpolator = LinearInterpolator()
                animation.duration = 1000
                //循环次数
                animation.repeatCount = Animation.INFINITE
                //循环的样式
                animation.repeatMode = Animation.REVERSE
                iconViewF.startAnimation(animation)
            }
        }
    }

    override fun initData() {
        super.initData()
        // Both observers are tied to this activity's lifecycle, and each emission redraws only its
        // own side.
        viewModel.frontData.observe(this@TpmsMainActivity) {
            dispatchUiData(true, it)
        }
        viewModel.rearData.observe(this@TpmsMainActivity) {
            dispatchUiData(false, it)
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        binding.contentView.background = DrawableUtils.createGradientDrawable(
            null,
            null,
            R.color.translucent,
            R.color.gray_92,
            1,
            0.0f,
            10.0f,
            0,
            null,
            null
        )
        // 点击后在 delay 时间内不可再次点击
        val delay = 500L
        // delay is a constant 500, so every tap disables the view and re-enables it 500 ms later,
        // blocking a second dialog from a quick double tap.
        binding.actionPairingF.setOnClickListener {
            if (delay > 0) {
                binding.actionPairingF.isClickable = false
            }
            // The boolean is true for the front button and false for the rear one, matching the
            // setting indexes 1 and 2 used below.
            TpmsConnectDialog(context, true).show()
            if (delay > 0) {
                binding.actionPairingF.postDelayed({
                    binding.actionPairingF.isClickable = true
                }, delay)
            }
        }
        binding.actionPairingR.setOnClickListener {
            if (delay > 0) {
                binding.actionPairingR.isClickable = false
            }
            TpmsConnectDialog(context, false).show()
            if (delay > 0) {
                binding.actionPairingR.postDelayed({
                    binding.actionPairingR.isClickable = true
                }, delay)
            }
        }

        binding.frontRoot.setOnClickListener {
            if (delay > 0) {
                binding.frontRoot.isClickable = false
            }
            // May be null; the safe call below then counts it as no stored value.
            val saveAlert = DeviceTpmsManage.loadAlertData()
            if (DeviceTpmsManage.isFrontConnected()) {
                //单位报警值设置未设置的时候不能进入
                if (DeviceTpmsManage.manager.enterCmdModeF.value != true &&
                    (saveAlert?.minF == null || saveAlert.minF == null)
                ) {
                    // Starts the handle's 30000 ms timeout before the observer can answer.
                    uiHandle.startTimeOut(30000)
                    if (!observingCmdF) {
                        observingCmdF = true
                        // Each emission while a wait is pending consumes that wait and calls
                        // postNoResult. Settings opens only for true, so false ends the wait
                        // without navigating.
                        DeviceTpmsManage.manager.enterCmdModeF.observeX(context) {
                            if (waitCmdF) {
                                waitCmdF = false
                                uiHandle.postNoResult()
                                if (it) {
                                    RouterJump.openTpmsSetting(1)
                                }
                            }
                        }
                    }
                    // Set after registering, as the comment on the fields explains; a fresh
                    // observer's first delivery therefore finds no wait.
                    waitCmdF = true
                } else {
                    RouterJump.openTpmsSetting(1)
                }
            } else {
                // A front side that is not connected still goes straight to settings, with no
                // command-mode wait.
                RouterJump.openTpmsSetting(1)
            }

            if (delay > 0) {
                binding.frontRoot.postDelayed({
                    binding.frontRoot.isClickable = true
                }, delay)
            }
        }
        binding.rearRoot.setOnClickListener {
            if (delay > 0) {
                binding.rearRoot.isClickable = false
            }
            val saveAlert = DeviceTpmsManage.loadAlertData()
            // Mirrors the front handler, using the R flags, enterCmdModeR, minR and setting index
            // 2.
            if (DeviceTpmsManage.isRearConnected()) {
                //单位报警值设置未设置的时候不能进入
                if (DeviceTpmsManage.manager.enterCmdModeR.value != true &&
                    (saveAlert?.minR == null || saveAlert.minR == null)
                ) {
                    uiHandle.startTimeOut(30000)
                    if (!observingCmdR) {
                        observingCmdR = true
                        DeviceTpmsManage.manager.enterCmdModeR.observeX(context) {
                            if (waitCmdR) {
                                waitCmdR = false
                                uiHandle.postNoResult()
                                if (it) {
                                    RouterJump.openTpmsSetting(2)
                                }
                            }
                        }
                    }
                    // Left true if the flag never changes, so a later rear change, even after the
                    // timeout, still opens settings when it is true.
                    waitCmdR = true
                } else {
                    RouterJump.openTpmsSetting(2)
                }
            } else {
                RouterJump.openTpmsSetting(2)
            }
            // Re-enabled after the same 500 ms whether this tap navigated or started a wait.
            if (delay > 0) {
                binding.rearRoot.postDelayed({
                    binding.rearRoot.isClickable = true
                }, delay)
            }
        }

    }

}
