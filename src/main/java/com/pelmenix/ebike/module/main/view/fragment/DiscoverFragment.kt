/*
 * Shows two tabs, news and more, as child fragments looked up by route path, with the tab bar tied
 * to the pager. The pager adapter is built on first use from childFragmentManager. Loading waits
 * until the page is shown, because isLazyLoad returns true.
 */
package com.pelmenix.ebike.module.main.view.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmFragment
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.xviewpager.fragment.FragmentPagerAdapter
import com.welranor.xviewpager.fragment.FragmentPagerItem
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainFragmentDiscoverBinding
import com.pelmenix.ebike.module.main.viewmodel.HomeViewModel

/**
 * 发现页面
 */
@Route(path = "/home/fragment/discover")
@IViewModel(HomeViewModel::class)
class DiscoverFragment : BaseMvvmFragment<HomeViewModel>() {
    override val binding by lazy { MainFragmentDiscoverBinding.inflate(layoutInflater) }
    override fun initView() {
        with(binding) {
            viewPage.adapter = adapter
            tabLayout.setupWithViewPager(viewPage)
            // Opens on the first tab, news.
            viewPage.currentItem = 0
        }
    }
    override fun isLazyLoad(): Boolean {
        return true
    }

    /**
     * The news page gets FLAG_TYPE 1 as a parameter, while the more page gets none.
     */
    val adapter by lazy {
        FragmentPagerAdapter.Builder.create(childFragmentManager)
            .addItem(FragmentPagerItem.get("/main/fragment/news").addParam("FLAG_TYPE", 1).setTitle(ResUtils.getString(R.string.ui_page_discovery_tab_news)))
            .addItem(FragmentPagerItem.get("/main/fragment/discover/more").setTitle(ResUtils.getString(R.string.ui_page_discovery_tab_more)))
            .setCache(true)
            .build()
    }
}
