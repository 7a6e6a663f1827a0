/*
 * Shows detail for a motor, a display or a battery by hosting the routed
 * "/main/fragment/bike/info" fragment under a toolbar. initView picks the title from type and
 * passes the activity's intent extras to the fragment as they are, so the fragment receives the
 * same FLAG_TYPE.
 */
package com.pelmenix.ebike.module.main.view.activity

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.welranor.core.activity.BaseActivity
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.R as CommonR
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityBikeInfoBinding

/**
 * 顯示項目的詳細信息
 *
 * 傳遞到本頁面的參數：FLAG_TYPE
 */
@Route(path = "/main/activity/bike/info")
class BikeInfoActivity : BaseActivity() {
    /**
     * ViewBinding
     */
    override val binding by lazy { MainActivityBikeInfoBinding.inflate(layoutInflater) }

    /**
     * 類型：1 電機，2 儀表，其他為電池
     */
    @field:Autowired(name = "FLAG_TYPE")
    var type: Int = 1

    override fun initView() {
        getToolBar()?.setBack(this)
        getToolBar()?.setTitleText(
            when (type) {
                1 -> ResUtils.getString(R.string.ui_page_ebike_motor)
                2 -> ResUtils.getString(R.string.ui_page_ebike_display)
                else -> ResUtils.getString(R.string.ui_page_ebike_battery)
            }
        )
        // 詳情頁面本身是一個 Fragment，參數原樣傳遞
        val fragment = ARouter.getInstance().build("/main/fragment/bike/info").with(intent.extras).navigation() as Fragment
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(CommonR.id.fragment, fragment)
        // This caps the fragment's lifecycle at RESUMED, so it can become fully active.
        transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        // The commit runs synchronously, so the fragment is attached before initView returns.
        transaction.commitNow()
    }
}
