package com.welranor.adapter.recyclerview.vlayout.mode

/**
 * 子适配器在 [com.welranor.adapter.recyclerview.vlayout.MultipleAdapter] 里的布局
 *
 * @param spanCount 每行几个（1、2、3、4、6、12 之一）
 * @param itemMarginHorizontental 同一行条目之间的横向间距(px)
 * @param itemMarginVertical 行之间的纵向间距(px)
 * @param fullSpan 是否占满一行（标题等）
 */
data class LayoutStyle(
    val spanCount: Int = 1,
    val itemMarginHorizontental: Int = 0,
    val itemMarginVertical: Int = 0,
    val fullSpan: Boolean = false
)
