/*
 * Shows the privacy screen, which mirrors the activity tracking setting onto a switch and opens
 * confirmation dialogs for deleting activity data or the account. Settings come in through
 * viewModel.settings, observed in initData, and user changes go out through postData; the switch
 * only posts on a real press, so the observer's own updates are never sent back.
 */
package com.pelmenix.ebike.module.user.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.pelmenix.ebike.module.user.databinding.UserActivityUserPrivacyBinding
import com.pelmenix.ebike.module.user.dialog.DeleteAccoutDialog
import com.pelmenix.ebike.module.user.dialog.DeleteAllActDialog
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoSettingPostData
import com.pelmenix.ebike.module.user.viewmodel.UserPrivacyViewModel

@IViewModel(UserPrivacyViewModel::class)
@Route(path = "/user/activity/userprivacy")
class UserPrivacyActivity : BaseMvvmActivity<UserPrivacyViewModel>() {

    override val binding: UserActivityUserPrivacyBinding by lazy {
        UserActivityUserPrivacyBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        viewModel.settings.observe(this) {
            // A null value counts as off; only a flag of exactly 1 turns the switch on, so 0 or 2
            // both leave it off.
            val isChecked: Boolean = it != null && it.activityTrackingFlag == 1
            binding.apply {
                // Writing only when the state differs avoids needlessly firing the checked-change
                // listener.
                if (activityTrackingSwitch.isChecked != isChecked) {
                    activityTrackingSwitch.isChecked = isChecked
                }
            }
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        binding.activityTrackingSwitch.setOnCheckedChangeListener { button, value ->
            if (button.isPressed) {
                viewModel.postData(
                    UserInfoSettingPostData(activityTrackingFlag = if (value) 1 else 0)
                )
            }
        }
        // 删除活动数据
        binding.deleteActLiv.let { item ->
            item.setOnClickListener {
                // 短暂禁用，防止重复点击
                item.isClickable = false
                DeleteAllActDialog(context) {

                }.show()
                // Clicks are re-enabled 500 ms later, whether or not the dialog is still open.
                item.postDelayed({ item.isClickable = true }, 500L)
            }
        }
        // 删除账户数据
        binding.deleteAccoutLiv.let { item ->
            item.setOnClickListener {
                // 短暂禁用，防止重复点击
                item.isClickable = false
                DeleteAccoutDialog(context) {

                }.show()
                item.postDelayed({ item.isClickable = true }, 500L)
            }
        }
    }
}
