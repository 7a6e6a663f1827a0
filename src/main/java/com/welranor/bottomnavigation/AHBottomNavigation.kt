/*
 * A horizontal bar of equal-width items, each a vertical group of an icon over a title. Selection
 * lives in currentItem. Every change of colors, title state, items or selection goes through
 * refresh, which repaints all item views. setCurrentItem can be vetoed by the
 * OnTabSelectedListener, and when a ViewPager is attached the bar and the pager keep each other's
 * position in step.
 */
package com.welranor.bottomnavigation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * 底部导航栏：一排等宽的项（图标 + 标题），选中项用强调色
 *
 * 点击项时先问 [OnTabSelectedListener.m]，返回 true 才选中；[n] 可与 ViewPager 联动
 */
class AHBottomNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** 标题显示方式 */
    enum class TitleState { SHOW_WHEN_ACTIVE, ALWAYS_SHOW, ALWAYS_HIDE }

    /** 选中项的回调，返回 false 时不选中 */
    interface OnTabSelectedListener {
        fun onTabSelected(position: Int, wasSelected: Boolean): Boolean
    }

    private val density = resources.displayMetrics.density
    private val items = ArrayList<AHBottomNavigationItem>()
    private val itemViews = ArrayList<View>()
    private var accentColor = Color.parseColor("#FF2F80ED")
    private var inactiveColor = Color.GRAY
    private var titleState = TitleState.SHOW_WHEN_ACTIVE
    private var listener: OnTabSelectedListener? = null
    private var viewPager: ViewPager? = null
    private var smoothScroll = false
    /**
     * -1 while there are no items; addItem sets 0, and setCurrentItem only stores indices in
     * range.
     */
    private var currentItem = -1

    init {
        orientation = HORIZONTAL
        minimumHeight = (56 * density).toInt()
    }

    fun setAccentColor(color: Int) {
        accentColor = color
        refresh()
    }

    fun setInactiveColor(color: Int) {
        inactiveColor = color
        refresh()
    }

    fun setDefaultBackgroundColor(color: Int) {
        setBackgroundColor(color)
    }

    fun setTitleState(state: TitleState) {
        titleState = state
        refresh()
    }

    /** 加一项 */
    fun addItem(item: AHBottomNavigationItem) {
        items.add(item)
        val index = items.size - 1
        val view = LinearLayout(context).apply {
            orientation = VERTICAL
            gravity = Gravity.CENTER
            isClickable = true
            // refresh finds the icon at child 0 and the title at child 1, so this order must stay.
            addView(ImageView(context), LayoutParams((24 * density).toInt(), (24 * density).toInt()))
            addView(TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                gravity = Gravity.CENTER
                maxLines = 1
                text = item.getTitle(context)
            }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            // index is fixed when the item is added, so each view always selects its own item.
            setOnClickListener { setCurrentItem(index, true) }
        }
        itemViews.add(view)
        // Zero width with weight 1 gives all items the same width.
        addView(view, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        // The first item added becomes selected.
        if (currentItem < 0) currentItem = 0
        refresh()
    }

    /** 项数 */
    val itemsCount: Int
        get() = items.size

    /** 设置选中项的回调 */
    fun setOnTabSelectedListener(listener: OnTabSelectedListener?) {
        this.listener = listener
    }

    /** 与 ViewPager 联动：选中项时翻页，翻页时选中项 */
    fun setupWithViewPager(viewPager: ViewPager, smoothScroll: Boolean) {
        this.viewPager = viewPager
        this.smoothScroll = smoothScroll
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Guards against a loop: when the bar moved the pager, currentItem already equals
                // position.
                if (position != currentItem && position in items.indices) {
                    setCurrentItem(position, true)
                }
            }
        })
        // Brings the pager to the bar's selection right away, without animation.
        if (currentItem in items.indices && viewPager.currentItem != currentItem) {
            viewPager.setCurrentItem(currentItem, false)
        }
    }

    fun getCurrentItem(): Int = currentItem

    /** 选中某项（会回调监听） */
    fun setCurrentItem(position: Int) {
        setCurrentItem(position, true)
    }

    /** 选中某项，useCallback 为 false 时不问监听 */
    fun setCurrentItem(position: Int, useCallback: Boolean) {
        if (position !in items.indices) return
        val wasSelected = position == currentItem
        // The listener can reject the change by returning false; with no listener, or with
        // useCallback false, the change goes ahead. wasSelected is true when the current item is
        // tapped again.
        if (useCallback && listener?.onTabSelected(position, wasSelected) == false) return
        currentItem = position
        refresh()
        viewPager?.let {
            // Skipped when the pager already shows position, e.g. when this call came from
            // onPageSelected.
            if (it.currentItem != position) it.setCurrentItem(position, smoothScroll)
        }
    }

    private fun refresh() {
        itemViews.forEachIndexed { index, view ->
            val selected = index == currentItem
            val color = if (selected) accentColor else inactiveColor
            val group = view as LinearLayout
            val icon = group.getChildAt(0) as ImageView
            val title = group.getChildAt(1) as TextView
            // mutate() gives this icon its own drawable state, so the tint applied to it doesn't
            // reach other drawables loaded from the same resource.
            icon.setImageDrawable(items[index].getDrawable(context)?.mutate())
            icon.imageTintList = ColorStateList.valueOf(color)
            title.setTextColor(color)
            title.visibility = when (titleState) {
                TitleState.ALWAYS_SHOW -> View.VISIBLE
                TitleState.ALWAYS_HIDE -> View.GONE
                TitleState.SHOW_WHEN_ACTIVE -> if (selected) View.VISIBLE else View.GONE
            }
            view.isSelected = selected
        }
    }
}
