package com.pelmenix.ebike.common.mode.javabean

import com.pelmenix.ebike.common.dialog.IBaseSelectList

/**
 * 选择列表的一项：key 为选中后用的值，valus 为显示的文字
 */
data class KeyAndValus<K>(val key: K, val valus: CharSequence = "") : IBaseSelectList {
    override fun showText(): CharSequence = valus
}
