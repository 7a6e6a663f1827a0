/*
 * A settings screen that shows the auto-lock and auto-unlock flags from the view model's live data
 * on two switches, and sends a change back only when the user presses one of them. initData
 * installs the observer and initView wires the listeners. Together, the equality guard in the
 * observer and the isPressed check in each listener keep state set by code from being posted back.
 * The day/night switch applies the chosen theme and closes the screen. The other rows open further
 * screens through RouterJump.
 */
package com.pelmenix.ebike.module.user.view.activity.setting

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.skin.DayNightUtils
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.flavors.isCntd
import com.pelmenix.ebike.libcore.utils.flavors.isNeomouv
import com.pelmenix.ebike.module.user.databinding.UserActivitySettingBinding
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoSettingPostData
import com.pelmenix.ebike.module.user.viewmodel.setting.SettingViewModel

@Route(path = "/user/activity/setting")
@IViewModel(SettingViewModel::class)
class SettingActivity : BaseMvvmActivity<SettingViewModel>() {
    /**
     * Inflated lazily on first access, so the same binding instance serves both initData and
     * initView.
     */
    override val binding: UserActivitySettingBinding by lazy { UserActivitySettingBinding.inflate(layoutInflater) }

    override fun initData() {
        super.initData()
        viewModel.liveData.observe(this) {
            binding.apply {
                // A null value, or any flag other than 1, counts as off; for example, autoLockFlag
                // 0 or 2 both leave the switch unchecked.
                val autoLock = it?.autoLockFlag == 1;
                // isChecked is assigned only when it differs, so an unchanged value causes no
                // checked-change callback.
                if (autoLockSwitch.isChecked != autoLock) {
                    autoLockSwitch.isChecked = autoLock
                }
                val autoUnLock = it?.autoUnlockFlag == 1;
                if (autoUnLockSwitch.isChecked != autoUnLock) {
                    autoUnLockSwitch.isChecked = autoUnLock
                }
            }

        }
    }

    override fun initView() {
        getToolBar()?.setBack(this);
        binding.apply {
            autoLockSwitch.setOnCheckedChangeListener { it, isChecked ->
                if (it.isPressed) {
                    // Only autoLockFlag is passed, so every other field of UserInfoSettingPostData
                    // keeps its default value.
                    viewModel.postData(
                        UserInfoSettingPostData(
                            autoLockFlag = if (isChecked) 1 else 0
                        )
                    )
                }
            }
            autoUnLockSwitch.setOnCheckedChangeListener { it, isChecked ->
                if (it.isPressed) {
                    viewModel.postData(
                        UserInfoSettingPostData(
                            autoUnlockFlag = if (isChecked) 1 else 0
                        )
                    )
                }
            }
            // The switch is checked before its listener is attached, so setting the initial state
            // runs no callback.
            dayNightSwitch.setChecked(DayNightUtils.isNightMode)
            dayNightSwitch.setOnCheckedChangeListener { it, isChecked ->
                if (it.isPressed) {
                    // The mode is applied first and the screen is then closed, so the settings
                    // screen is not left open after the switch.
                    DayNightUtils.setDayNight(isChecked)
                    finish()
                }
            }

            // 点击后 500ms 内不可再次点击，防止重复跳转
            notificationLiv?.setOnClickListener { view ->
                view.isClickable = false
                RouterJump.openNotificationSettings()
                // The view's own handler makes the row clickable again after 500 ms, even if the
                // jump above returns immediately.
                view.postDelayed({ view.isClickable = true }, 500L)
            }
            userPrivacyLiv?.setOnClickListener { view ->
                view.isClickable = false
                RouterJump.openUserPrivacy()
                view.postDelayed({ view.isClickable = true }, 500L)
            }
            // The row is hidden only when the user service exists and reports a visitor account;
            // a missing service leaves it visible.
            passwordLiv.setVisibility(if (RouterManage.userService?.isVisitor == true) View.GONE else View.VISIBLE)
            passwordLiv?.setOnClickListener { view ->
                view.isClickable = false
                RouterJump.openUpdatePassword()
                view.postDelayed({ view.isClickable = true }, 500L)
            }
            hrmLiv?.setOnClickListener { view ->
                view.isClickable = false
                RouterJump.openHeartRateModelSetting()
                view.postDelayed({ view.isClickable = true }, 500L)
            }
            // Only the rows are hidden here; the switches inside them keep the observer and
            // listeners set up above.
            if (isCntd || isNeomouv) {
                //cntd 和 neomouv 没有 自动锁车和自动解锁功能
                autoLockLiv.setVisibility(View.GONE)
                autoUnLockLiv.setVisibility(View.GONE)
            }
        }
    }
}
