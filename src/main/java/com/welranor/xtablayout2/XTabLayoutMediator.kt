/*
 * Links an XTabLayout and a ViewPager once: attach builds tabs from the pager, styles them from
 * the adapter, then keeps bold text in step with selection.
 */
package com.welranor.xtablayout2

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.welranor.xtablayout2.tab.common.adapter.TabCommonViewPagerAdapter

/**
 * 把标签栏与 ViewPager 联动，标签的样式来自 [TabCommonViewPagerAdapter]
 */
class XTabLayoutMediator private constructor(
    val tabLayout: XTabLayout,
    val viewPager: ViewPager,
    val adapter: TabCommonViewPagerAdapter
) {
    private var attached = false

    /** 联动；autoRefresh 为 true 时页变化后标签跟着重建 */
    fun attach(autoRefresh: Boolean): XTabLayoutMediator {
        // Repeat calls return early so no second selection listener is added.
        if (attached) return this
        attached = true
        tabLayout.setupWithViewPager(viewPager, autoRefresh)
        // Runs after setupWithViewPager so the tabs it styles already exist.
        adapter.applyTo(tabLayout)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Both branches do nothing unless the adapter enabled selectBold.
            override fun onTabSelected(tab: TabLayout.Tab) = adapter.applyBold(tab, true)
            override fun onTabUnselected(tab: TabLayout.Tab) = adapter.applyBold(tab, false)
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        return this
    }

    companion object {
        @JvmStatic
        fun create(tabLayout: XTabLayout, viewPager: ViewPager, adapter: TabCommonViewPagerAdapter): XTabLayoutMediator =
            XTabLayoutMediator(tabLayout, viewPager, adapter)
    }
}
