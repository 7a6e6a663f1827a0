package com.welranor.xtablayout2

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * 标签栏，样式由 [com.welranor.xtablayout2.tab.common.adapter.TabCommonViewPagerAdapter] 给出，
 * 通过 [XTabLayoutMediator] 与 ViewPager 联动
 */
open class XTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.tabStyle
) : TabLayout(context, attrs, defStyleAttr)
