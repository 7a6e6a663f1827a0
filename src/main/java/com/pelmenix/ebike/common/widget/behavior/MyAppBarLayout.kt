package com.pelmenix.ebike.common.widget.behavior

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

/**
 * 可折叠的标题栏（列表页顶部的大图和标题）
 */
class MyAppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppBarLayout(context, attrs)
