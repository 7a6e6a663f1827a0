package com.welranor.utils.ui.resources

import android.graphics.Color
import androidx.core.graphics.ColorUtils as AndroidColorUtils

/**
 * 颜色计算
 */
object ColorUtils {

    /** 把颜色的透明度设为 alpha（0..1） */
    fun withAlpha(color: Int, alpha: Float): Int =
        Color.argb((alpha.coerceIn(0f, 1f) * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color))

    /** 是否是浅色（适合深色文字） */
    fun isLight(color: Int): Boolean = AndroidColorUtils.calculateLuminance(color) > 0.5

    /** 两个颜色之间按 fraction（0..1）取中间色 */
    fun blend(from: Int, to: Int, fraction: Float): Int = AndroidColorUtils.blendARGB(from, to, fraction.coerceIn(0f, 1f))
}
