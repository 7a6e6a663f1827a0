/*
 * Lets the user type a share code and sends it to the view model for verification. The code view's
 * listener reports whether the entry is complete. That flag enables the OK button and also submits
 * the code automatically, while OK gives a manual way to submit.
 */
package com.pelmenix.ebike.module.main.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.ui.keyboard.KeyboardUtils
import com.pelmenix.ebike.module.main.databinding.MainActivityBikeSharedAddBinding
import com.pelmenix.ebike.module.main.viewmodel.BikeSharedAddViewModel

/**
 * 输入分享码添加车辆界面
 *
 */
@IViewModel(BikeSharedAddViewModel::class)
@Route(path = "/main/activity/bike/share/add")
class BikeSharedAddActivity : BaseMvvmActivity<BikeSharedAddViewModel>() {
    override val binding: MainActivityBikeSharedAddBinding by lazy {
        MainActivityBikeSharedAddBinding.inflate(layoutInflater)
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        binding.verifyCodeView.setListener { enabled, code ->
            if (binding.okAction.isEnabled != enabled) {
                binding.okAction.isEnabled = enabled
            }
            // When input becomes complete, the keyboard is hidden and verification starts at once,
            // so a full entry is submitted without tapping OK.
            if (enabled) {
                KeyboardUtils.hide(binding.verifyCodeView)
                viewModel.verifyCode(code)
            }

        }
        binding.okAction?.let { c ->
            // 点击后 500ms 内不可再次点击
            c.setOnClickListener {
                c.isClickable = false
                // Reads the code from the view at tap time rather than from the listener's last
                // value.
                viewModel.verifyCode(binding.verifyCodeView.getCode())
                c.postDelayed({ c.isClickable = true }, 500L)
            }
        }
    }

}
