/*
 * Shows notification switches for bike messages and news, kept in sync with viewModel.liveData and
 * written back through postData. The observer in initData sets the switches, while listeners from
 * initView post one flag, and only for presses by the user, so state applied by the observer is
 * not re-sent. The news row is hidden when isNewsHiddenFlavor returns true.
 */
package com.pelmenix.ebike.module.user.view.activity.setting

import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.pelmenix.ebike.libcore.utils.flavors.isNewsHiddenFlavor
import com.pelmenix.ebike.module.user.databinding.UserActivitySettingNotificationBinding
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoSettingPostData
import com.pelmenix.ebike.module.user.viewmodel.setting.SettingViewModel

@IViewModel(SettingViewModel::class)
@Route(path = "/user/activity/setting/notifications")
class NotificationSettingActivity : BaseMvvmActivity<SettingViewModel>() {

    override val binding: UserActivitySettingNotificationBinding by lazy {
        UserActivitySettingNotificationBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        viewModel.liveData.observe(this) {
            // Here null means on: before any settings arrive both switches show checked, and only
            // a flag other than 1 turns one off.
            val msgEbikeIsChecked: Boolean = it == null || it.bikeNotiFlag == 1
            val msgNewsIsChecked: Boolean = it == null || it.newsNotiFlag == 1
            binding.apply {
                if (msgEbikeSwitch.isChecked != msgEbikeIsChecked) {
                    msgEbikeSwitch.isChecked = msgEbikeIsChecked
                }
                if (msgNewsSwitch.isChecked != msgNewsIsChecked) {
                    msgNewsSwitch.isChecked = msgNewsIsChecked
                }
            }
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        // Only the row's visibility changes; the news switch listener is still installed below.
        binding.msgNewsLiv.isVisible = !isNewsHiddenFlavor()

        binding.msgEbikeSwitch.setOnCheckedChangeListener { button, value ->
            if (button.isPressed) {
                // Each post carries just the flag that changed, e.g. bikeNotiFlag = 0 when the
                // bike switch is turned off.
                viewModel.postData(
                    UserInfoSettingPostData(bikeNotiFlag = if (value) 1 else 0)
                )
            }
        }
        // Uses the same pressed check as the bike switch.
        binding.msgNewsSwitch.setOnCheckedChangeListener { button, value ->
            if (button.isPressed) {
                viewModel.postData(
                    UserInfoSettingPostData(newsNotiFlag = if (value) 1 else 0)
                )
            }
        }
    }
}
