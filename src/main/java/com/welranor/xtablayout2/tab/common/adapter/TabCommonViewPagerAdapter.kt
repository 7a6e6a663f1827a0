/*
 * Style holder for a TabLayout: with* calls fill the fields in a chain, applyTo pushes them onto
 * the layout and its existing tabs, and applyBold is reused by XTabLayoutMediator on each
 * selection change. Counts and titles are read from the pager's adapter at call time.
 */
package com.welranor.xtablayout2.tab.common.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/**
 * 标签的样式：文字颜色（普通、选中）、选中加粗、指示条（颜色、高、圆角、宽度模式）；
 * 标签的标题取 ViewPager 各页的标题
 */
class TabCommonViewPagerAdapter(val viewPager: ViewPager) {

    /**
     * Setters are private, so the with* methods are the only way to change style.
     */
    var normalTextColor: Int = Color.GRAY
        private set
    var selectTextColor: Int = Color.BLACK
        private set
    var selectBold = false
        private set
    var indicatorColor: Int = Color.BLACK
        private set
    /** 指示条宽度：0 占满标签，1 与文字同宽 */
    var indicatorMode = 0
        private set
    var indicatorHeight = 0
        private set
    var indicatorRadius = 0
        private set

    /** 普通文字颜色 */
    fun withNormalTextColor(color: Int) = apply { normalTextColor = color }

    /** 选中文字颜色 */
    fun withSelectTextColor(color: Int) = apply { selectTextColor = color }

    /** 选中的文字加粗 */
    fun withSelectBold() = apply { selectBold = true }

    /** 指示条颜色 */
    fun withIndicatorColor(color: Int) = apply { indicatorColor = color }

    /** 指示条宽度模式：0 占满标签，1 与文字同宽 */
    fun withIndicatorMode(mode: Int) = apply { indicatorMode = mode }

    /** 指示条高(px) */
    fun withIndicatorHeight(height: Int) = apply { indicatorHeight = height }

    /** 指示条圆角(px) */
    fun withIndicatorRadius(radius: Int) = apply { indicatorRadius = radius }

    /** 标签数 */
    val count: Int
        get() = viewPager.adapter?.count ?: 0

    /** 第 position 个标签的标题 */
    fun getTitle(position: Int): CharSequence? = viewPager.adapter?.getPageTitle(position)

    /** 把样式用到标签栏上 */
    fun applyTo(tabLayout: TabLayout) {
        tabLayout.setTabTextColors(normalTextColor, selectTextColor)
        tabLayout.setSelectedTabIndicatorColor(indicatorColor)
        // Any mode other than 0 gives the text-width indicator.
        tabLayout.isTabIndicatorFullWidth = indicatorMode == 0
        // A rounded drawable replaces the default indicator only when height or radius is set;
        // otherwise TabLayout keeps its own.
        if (indicatorHeight > 0 || indicatorRadius > 0) {
            tabLayout.setSelectedTabIndicator(GradientDrawable().apply {
                cornerRadius = indicatorRadius.toFloat()
                setColor(indicatorColor)
            })
            // Height 0 leaves the indicator height as TabLayout has it.
            if (indicatorHeight > 0) tabLayout.setSelectedTabIndicatorHeight(indicatorHeight)
        }
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i) ?: continue
            // Covers the tab already selected, which gets no selection event.
            applyBold(tab, tab.isSelected)
        }
    }

    /** 选中变化时的文字粗细 */
    fun applyBold(tab: TabLayout.Tab, selected: Boolean) {
        if (!selectBold) return
        val group = tab.view
        // Every TextView child of the tab view gets the typeface, so the tab's text label changes
        // weight.
        for (j in 0 until group.childCount) {
            (group.getChildAt(j) as? TextView)?.typeface =
                if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}
