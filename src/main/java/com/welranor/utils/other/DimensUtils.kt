package com.welranor.utils.other

import android.util.TypedValue
import com.welranor.utils.AppUtils
import kotlin.math.roundToInt

/**
 * 尺寸换算
 */
object DimensUtils {

    private fun px(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, AppUtils.resources2.displayMetrics)

    /**
     * dp 转为像素（整数）
     */
    fun dip2px(dp: Int): Int = px(dp.toFloat()).roundToInt()

    /**
     * dp 转为像素（小数）
     */
    fun dip2px(dp: Float): Float = px(dp)
}
