package com.welranor.xrecycleview

import android.content.Context
import android.util.AttributeSet

/**
 * 可继承的下拉刷新布局（应用可在子类里换颜色等）
 */
open class SuperRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SuperGoogleRefreshLayout(context, attrs)
