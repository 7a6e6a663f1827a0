/*
 * Extends the AndroidX pull-to-refresh layout and passes itself to setupRefreshLayout during
 * construction. Every instance, whether created in code or from XML, is configured the same way.
 */
package com.welranor.swiperefreshlayout

import android.content.Context
import android.util.AttributeSet
import com.welranor.xrecycleview.setupRefreshLayout

/**
 * 下拉刷新布局，刷新圈颜色取主题（SwipeRefreshLayout_Color1~4）
 */
open class SwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : androidx.swiperefreshlayout.widget.SwipeRefreshLayout(context, attrs) {
    init {
        setupRefreshLayout(context, this)
    }
}
