/*
 * Shows a bike share code and its expiry time, and copies the code to the clipboard on tap.
 * initData subscribes to codeLiveData so each new value rewrites both text views, while initView
 * wires the toolbar back button and the copy button.
 */
package com.pelmenix.ebike.module.main.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.other.ClipboardUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityBikeShareCodeInfoBinding
import com.pelmenix.ebike.module.main.viewmodel.BikeShareCodeInfoViewModel

/**
 * 分享码信息展示界面
 *
 */
@IViewModel(BikeShareCodeInfoViewModel::class)
@Route(path = "/main/activity/bike/share/codeinfo")
class BikeShareCodeInfoActivity : BaseMvvmActivity<BikeShareCodeInfoViewModel>() {
    override val binding: MainActivityBikeShareCodeInfoBinding by lazy {
        MainActivityBikeShareCodeInfoBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // Observing with this activity as owner ties updates to its lifecycle, and both text views
        // are filled from the same emitted object.
        viewModel.codeLiveData.observe(this) {
            binding.apply {
                codeTv.text = it.assignCode
                // The expiry time is appended straight after the localized label, with no
                // separator added here.
                codeTimeTv.text = ResUtils.getString(R.string.main_bike_share_expired_time) + it.codeExpiredTime
            }
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        binding.copyAction?.let { c ->
            // 点击后 500ms 内不可再次点击
            c.setOnClickListener {
                c.isClickable = false
                // If no code has arrived yet, value is null and an empty string is copied instead.
                ClipboardUtils.copyText(viewModel.codeLiveData.value?.assignCode ?: "")
                c.postDelayed({ c.isClickable = true }, 500L)
            }
        }
    }

}
