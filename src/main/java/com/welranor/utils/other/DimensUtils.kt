package com.welranor.utils.other

import android.util.TypedValue
import com.welranor.utils.AppUtils
import kotlin.math.roundToInt

/**
 * 尺寸换算
 */
object DimensUtils {

    /**
     * dp 转为像素
     */
    fun dip2px(dp: Number): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), AppUtils.resources2.displayMetrics
    ).roundToInt()
}
