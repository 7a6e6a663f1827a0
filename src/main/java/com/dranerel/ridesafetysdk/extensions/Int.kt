package com.dranerel.ridesafetysdk.extensions

import android.graphics.Color

/**
 * Convenience function that returns an [Int]'s ARGB values as a [List].
 */
internal fun Int.colorIntToARGBList(): List<Int> {
    // Order is red, green, blue, alpha, not ARGB as the name suggests; toColor expects this same
    // order.
    val (red, green, blue, alpha) = listOf(Color.red(this), Color.green(this), Color.blue(this), Color.alpha(this))
    return listOf(red, green, blue, alpha)
}
