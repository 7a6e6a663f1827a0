package com.dranerel.ridesafetysdk.extensions

import android.graphics.Color

/**
 * Returns a [Color] value from a [List] representing ARGB values of a color.
 */
internal fun List<Int>.toColor(): Int {
    // Needs at least four elements in red, green, blue, alpha order, or destructuring throws.
    val (red, green, blue, alpha) = this
    return Color.argb(alpha, red, green, blue)
}
