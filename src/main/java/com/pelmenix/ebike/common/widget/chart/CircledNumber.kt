@file:JvmName("CircledNumber")

package com.pelmenix.ebike.common.widget.chart

/**
 * 带圈数字：1 到 20 为 ①..⑳，其他数字原样
 */
fun toCircledNumber(number: Int): String {
    return if (number in 1..20) (0x2460 + number - 1).toChar().toString() else number.toString()
}
