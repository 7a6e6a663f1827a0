/*
 * Common interface over pull-to-refresh layouts so SuperRecyclerView can drive either its own or a
 * page's layout, plus a helper that colors a SwipeRefreshLayout from the theme.
 */
package com.welranor.xrecycleview

import android.content.Context
import android.graphics.Color
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelmenix.ebike.R

/**
 * 下拉刷新布局
 */
interface RefreshLayout {

    /** 下拉刷新的回调 */
    interface OnRefreshListener {
        fun onRefresh()
    }

    fun isRefreshing(): Boolean

    fun setRefreshing(refreshing: Boolean)

    /** 设置刷新回调：onRefresh 不为空时用它，否则用 listener */
    fun setOnRefreshCallback(listener: OnRefreshListener?, onRefresh: (() -> Unit)?)

    /** 设置刷新回调 */
    fun doOnRefresh(onRefresh: () -> Unit) {
        // Shortcut with a null listener, so the lambda is the one used.
        setOnRefreshCallback(null, onRefresh)
    }
}

/**
 * 刷新圈的颜色取主题的 SwipeRefreshLayout_Color1~4（没设置时用默认蓝色）
 */
fun setupRefreshLayout(context: Context, layout: SwipeRefreshLayout) {
    val a = context.theme.obtainStyledAttributes(
        intArrayOf(
            R.attr.SwipeRefreshLayout_Color1,
            R.attr.SwipeRefreshLayout_Color2,
            R.attr.SwipeRefreshLayout_Color3,
            R.attr.SwipeRefreshLayout_Color4
        )
    )
    val def = Color.parseColor("#FF2F80ED")
    // Index it reads the attribute at the same position of the array; any unset one falls back to
    // def.
    val colors = IntArray(4) { a.getColor(it, def) }
    a.recycle()
    layout.setColorSchemeColors(*colors)
}
