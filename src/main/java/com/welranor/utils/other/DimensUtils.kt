/*
 * Converts dp to pixels using the app's display metrics. For example, 10 dp at density 2.75 is
 * 27.5, which rounds to 28.
 */
package com.welranor.utils.other

import android.util.TypedValue
import com.welranor.utils.AppUtils
import kotlin.math.roundToInt

/**
 * 尺寸换算
 */
object DimensUtils {

    private fun px(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, AppUtils.resources.displayMetrics)

    /**
     * dp 转为像素（四舍五入为整数）
     */
    fun dip2px(dp: Number): Int = px(dp.toFloat()).roundToInt()
}
