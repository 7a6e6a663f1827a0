/*
 * Screen behind the /main/activity/bike/share route. Tapping the count row opens the share-users
 * route. Tapping genAction asks viewModel.check, and from its callback opens a day dialog whose
 * picked value goes to viewModel.submit. The observed countData fills countTv, and finish closes a
 * dialog that is still showing.
 */
package com.pelmenix.ebike.module.main.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.ui.extend.setOnSingleClickListener

import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.main.databinding.MainActivityBikeShareBinding
import com.pelmenix.ebike.module.main.dialog.BikeShareDayDialog
import com.pelmenix.ebike.module.main.viewmodel.BikeShareViewModel

@Route(path = "/main/activity/bike/share")
@IViewModel(BikeShareViewModel::class)
class BikeShareActivity : BaseMvvmActivity<BikeShareViewModel>() {
    override val binding by lazy {
        MainActivityBikeShareBinding.inflate(layoutInflater)
    }
    /**
     * Holds only the most recent dialog, since each check callback replaces it, so finish can
     * dismiss only that one.
     */
    var dayDialog: BikeShareDayDialog? = null

    override fun initView() {
        getToolBar()?.setBack(this)
        binding.apply {
            countLl?.setOnSingleClickListener {
                RouterJump.navigate("/main/activity/bike/share/users")
            }
            genAction?.setOnSingleClickListener {
                viewModel.check {
                    dayDialog = BikeShareDayDialog(context) { dialog, i ->
                        viewModel.submit(i)
                    }
                    dayDialog?.show()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.countData.observe(this) {
            binding.countTv.text = "$it"
        }
    }

    /**
     * Dismissing before super.finish keeps the dialog from staying attached to the closing window.
     */
    override fun finish() {
        //销毁dialog
        if (dayDialog?.isShowing == true) {
            dayDialog?.dismiss()
        }
        super.finish()
    }
}
