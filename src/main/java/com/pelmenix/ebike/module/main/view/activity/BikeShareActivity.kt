package com.pelmenix.ebike.module.main.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.main.databinding.MainActivityBikeShareBinding
import com.pelmenix.ebike.module.main.dialog.BikeShareDayDialog
import com.pelmenix.ebike.module.main.viewmodel.BikeShareViewModel

@Route(path = "/main/activity/bike/share")
@IViewModel(BikeShareViewModel::class)
class BikeShareActivity : BaseMvvmActivity<BikeShareViewModel>() {
    private val binding by lazy {
        MainActivityBikeShareBinding.inflate(layoutInflater)
    }
    override fun F(): MainActivityBikeShareBinding {
        return binding
    }

    var dayDialog: BikeShareDayDialog? = null

    override fun d() {
        O()?.setBack(this)
        F().apply {
            countLl?.click {
                RouterJump.w()
            }
            genAction?.click {
                c0().R {
                    // Each click builds a new dialog and overwrites the field, so finish() only
                    // reaches the most recent one.
                    dayDialog = BikeShareDayDialog(f()) { dialog, i ->
                        c0().submitBikeShare(i)
                    }
                    dayDialog?.show()
                }
            }
        }
    }

    override fun P() {
        super.P()
        // Each new count replaces the text with its plain string form.
        c0().countData.observe(this) {
            F().countTv.text = "$it"
        }
    }

    override fun finish() {
        //销毁dialog
        if (dayDialog?.isShowing == true) {
            dayDialog?.f()
        }
        super.finish()
    }
}
