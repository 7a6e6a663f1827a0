/*
 * Hosts the riding section as a ViewPager of routed child fragments linked to a TabLayout. The
 * tabs are navigation, status, statistics and, unless isAlternateFlavor() is true, trend. The
 * pager gets its adapter once, on the first onResume, and opens on index 1, the status page. Other
 * code can switch the shown page by posting an index to the "RIDING_INDEX" EventBus channel.
 */
package com.pelmenix.ebike.module.main.view.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmFragment
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.ClassUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.xviewpager.fragment.FragmentPagerAdapter
import com.welranor.xviewpager.fragment.FragmentPagerItem
import com.pelmenix.ebike.libcore.utils.flavors.isAlternateFlavor
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainFragmentRidingBinding
import com.pelmenix.ebike.module.main.viewmodel.HomeViewModel

@IViewModel(HomeViewModel::class)
@Route(path = "/home/fragment/riding")
class RidingFragment : BaseMvvmFragment<HomeViewModel>() {

    override val binding: MainFragmentRidingBinding by lazy { MainFragmentRidingBinding.inflate(layoutInflater) }

    override fun initView() {
    }

    /**
     * Built once from childFragmentManager, and the order of addItem calls fixes the page indices
     * 0 to 3 that RIDING_INDEX refers to.
     */
    val adapter by lazy {
        FragmentPagerAdapter.Builder.create(childFragmentManager)
                .addItem(
                        FragmentPagerItem.get("/main/fragment/riding/navigation")
                                .setTitle(ResUtils.getString(R.string.ui_page_riding_navigation))
                )
                .addItem(
                        FragmentPagerItem.get("/main/fragment/riding/status")
                                .setTitle(ResUtils.getString(R.string.ui_page_riding_status))
                )
                .addItem(
                        FragmentPagerItem.get("/main/fragment/riding/statistics")
                                .setTitle(ResUtils.getString(R.string.ui_page_riding_statistics))
                )
                .apply {
                    // In the alternate flavor the pager has three pages, so index 3 does not exist
                    // there.
                    if (!isAlternateFlavor()) {
                        addItem(
                                FragmentPagerItem.get("/main/fragment/riding/trend")
                                        .setTitle(ResUtils.getString(R.string.ui_page_riding_trend))
                        )
                    }
                }
                .setCache(true)
                .build()
    }

    override fun onResume() {
        super.onResume()
        // Runs only until an adapter is attached, so later resumes keep whatever page the user is
        // on.
        if (binding.viewPage.adapter == null) {
            //设置适配器前，通过反射预设ViewPager内部的当前页
            ClassUtils.setFieldValue(binding.viewPage, "mCurItem", 1)
            // With page 1 current, one page on each side means pages 0 to 2 stay loaded.
            binding.viewPage.offscreenPageLimit = 1
            binding.viewPage.adapter = adapter
            binding.tabLayout.setupWithViewPager(binding.viewPage)
            // Set after the tabs are linked so the selected tab matches the page.
            binding.viewPage.currentItem = 1
        }
    }

    override fun initData() {
        super.initData()
        EventBus["RIDING_INDEX"].observeXCreate(this) {
            // Skips a set when the page already matches, and ViewPager clamps an index outside its
            // page range to the nearest page.
            if (binding.viewPage.currentItem != it) {
                // A payload that is not an Int throws at this cast.
                binding.viewPage.currentItem = it as Int
            }
        }
    }
}
