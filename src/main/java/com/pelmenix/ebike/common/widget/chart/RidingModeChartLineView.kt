package com.pelmenix.ebike.common.widget.chart

import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel

/**
 * 将助力等级转换为带圈的数字
 * ①	②	③	④	⑤
 */
fun AssisLevel.numberText(): String {
    // Only the five listed levels get a circled digit; any other level yields an empty string, so
    // its label is the plain text alone.
    return when (this) {
        AssisLevel.ECO -> "①"
        AssisLevel.ECO_PLUS -> "②"
        AssisLevel.TOUR -> "③"
        AssisLevel.TOUR_PLUS -> "④"
        AssisLevel.BOOST -> "⑤"
        else -> ""
    }
}
