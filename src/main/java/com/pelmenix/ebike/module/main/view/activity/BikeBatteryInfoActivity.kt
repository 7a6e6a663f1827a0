/*
 * Shows battery specification pages, one tab per battery for up to three batteries, under a
 * toolbar with a back action and a battery title. The pager adapter is built lazily and reads
 * batteryCount once, on first access in initView, so batteryCount must already hold its final
 * value by then. Each page is the same routed fragment, told apart only by its FLAG_TYPE
 * parameter.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.activity.BaseActivity
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.xviewpager.fragment.FragmentPagerAdapter
import com.welranor.xviewpager.fragment.FragmentPagerItem
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityBikeBatteryInfoBinding
import kotlin.jvm.JvmField

/**
 * 电池列表的规格信息
 */
@Route(path = "/main/activity/bike/battery/info")
class BikeBatteryInfoActivity : BaseActivity() {
    /**
     * ViewBinding
     */
    override val binding by lazy { MainActivityBikeBatteryInfoBinding.inflate(layoutInflater) }

    /**
     * 电池的数量
     */
    @Autowired(name = "FLAG_COUNT")
    @JvmField
    var batteryCount = 1

    override fun initView() {
        binding.toolbar.setBack(context)
        binding.toolbar.setTitleText(ResUtils.getString(R.string.ui_page_ebike_battery))
        binding.viewPage.adapter = adapter
        // Tab titles come from the titles set on each adapter item, so the adapter must be
        // attached before this call.
        binding.tabLayout.setupWithViewPager(binding.viewPage)
        binding.viewPage.currentItem = 0

        // 只有一块电池时隐藏标签栏
        if (batteryCount <= 1) {
            // A batteryCount of 0 also lands here; in that case the adapter holds no pages at all.
            if (binding.tabLayout.visibility != View.GONE) {
                binding.tabLayout.visibility = View.GONE
            }
        }
    }

    /**
     * 每块电池一页的适配器，FLAG_TYPE 3、4、5 分别对应第1~3块电池
     */
    val adapter: FragmentPagerAdapter by lazy {
        FragmentPagerAdapter.Builder.create(supportFragmentManager).apply {
            // The checks add up: batteryCount 2 passes the first two and adds FLAG_TYPE 3 and 4.
            // Any value above 3 still gives exactly three pages, because no check goes past 3.
            if (batteryCount >= 1) {
                addItem(
                    FragmentPagerItem.get("/main/fragment/bike/info")
                        .addParam("FLAG_TYPE", 3)
                        .setTitle(ResUtils.getString(R.string.ui_page_ebike_battery_1))
                )
            }
            if (batteryCount >= 2) {
                addItem(
                    FragmentPagerItem.get("/main/fragment/bike/info")
                        .addParam("FLAG_TYPE", 4)
                        .setTitle(ResUtils.getString(R.string.ui_page_ebike_battery_2))
                )
            }
            if (batteryCount >= 3) {
                addItem(
                    FragmentPagerItem.get("/main/fragment/bike/info")
                        .addParam("FLAG_TYPE", 5)
                        .setTitle(ResUtils.getString(R.string.ui_page_ebike_battery_3))
                )
            }
        }.setCache(true).build()
    }
}
