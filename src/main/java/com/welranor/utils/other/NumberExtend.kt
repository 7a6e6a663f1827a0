/*
 * Number and string extensions for display formatting, dp conversion and UTF-8 URL encoding.
 */
package com.welranor.utils.other

import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URLEncoder

/**
 * 数字保留 scale 位小数（四舍五入）的文字，去掉末尾的 0，如 1.50 为 "1.5"，2.0 为 "2"
 */
fun Number.formatNumber(scale: Int = 1): String {
    val d = toDouble()
    if (d.isNaN() || d.isInfinite()) return ""
    // Going through toString avoids binary float error, so 2.675 with scale 2 gives 2.68. A
    // negative scale is treated as 0.
    return BigDecimal(d.toString()).setScale(scale.coerceAtLeast(0), RoundingMode.HALF_UP)
        .stripTrailingZeros().toPlainString()
}

/**
 * 秒数转为时长文字 HH:mm:ss
 */
fun Number.formatDuration(): String {
    val total = toLong().coerceAtLeast(0)
    // Negative input is clamped to 0, and hours are not capped at 24. For example, 3725 gives
    // 01:02:05.
    return String.format("%02d:%02d:%02d", total / 3600, total % 3600 / 60, total % 60)
}

/**
 * 两位数字，不足时前面补 0
 */
fun Int.formatTwoDigits(): String = String.format("%02d", this)

/**
 * dp 转为像素
 */
val Number.dp: Int
    get() = DimensUtils.dip2px(this)

/**
 * URL 编码（UTF-8）
 */
fun String.urlEncode(): String = URLEncoder.encode(this, "UTF-8")
