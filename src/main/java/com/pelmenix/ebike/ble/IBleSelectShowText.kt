/*
 * Lets a value supply its own label for a selection list.
 */
package com.pelmenix.ebike.ble

/**
 * 选择列表里显示的文字（蓝牙的枚举值在选择对话框里显示）
 */
interface IBleSelectShowText {
    fun showText(): String
}
