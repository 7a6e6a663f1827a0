/*
 * A process-wide switch for stretching grey levels before decoding; it is off by default.
 */
package com.welranor.zxing.util

/**
 * 扫码设置
 */
object ScanUtils {
    private var grayScaleEnabled = false

    /** 是否在解码前做灰度拉伸 */
    @JvmStatic
    fun isGrayScaleEnabled(): Boolean = grayScaleEnabled

    @JvmStatic
    fun setGrayScaleEnabled(enabled: Boolean) {
        grayScaleEnabled = enabled
    }
}
