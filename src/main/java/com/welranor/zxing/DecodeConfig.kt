/*
 * Decoding options for ZXing scanning: the hint map, switches for multi-code, inverted-luminance
 * and vertical decoding, and how the scan area is chosen. computeAnalyzeArea turns these into a
 * rectangle for a given bitmap size, with full-area scanning first, then a fixed custom rectangle,
 * then a centred square.
 */
package com.welranor.zxing

import android.graphics.Rect
import com.google.zxing.DecodeHintType
import kotlin.math.min

data class DecodeConfig(
    //解码格式
    var hints: MutableMap<DecodeHintType, Any> = DecodeFormatManager.createDefaultHints(),
    //多码识别
    val isMultiDecode: Boolean = true,
    // 反色多码 (是否启用反色图像解码)
    val isSupportLuminanceInvertMultiDecode: Boolean = false,
    //是否开启竖屏扫码
    val isSupportVerticalCode: Boolean = false,
    //是否启用反色识别
    val isSupportLuminanceInvert: Boolean = false,
    //竖屏多码识别 (是否启用竖屏多码解码)
    val isSupportVerticalCodeMultiDecode: Boolean = false,
    //是否识别多码 (是否允许同一帧中识别多个二维码)
    val isMultipleCode: Boolean = false,
    //分析范围 绝对值
    val analyzeAreaRect: Rect? = null,
    //是否全部区域扫描
    val isFullAreaScan: Boolean = false,
    //扫码区域比例(相对于最小边)
    val areaRectRatio: Float = 0.8f,
    //扫码区域垂直偏移
    val areaRectVerticalOffset: Int = 0,
    //扫码区域水平偏移
    val areaRectHorizontalOffset: Int = 0,
) {
    /**
     * 计算扫码区域 拿到xy  上下左右偏移
     * [width] bitmap的宽
     * [height] bitmap的高
     */
    fun computeAnalyzeArea(width: Int, height: Int): Rect {
        // A fixed analyzeAreaRect is returned as is, with no clipping to the bitmap size.
        return if (isFullAreaScan) {
            //全部区域才宽和高
            Rect(0, 0, width, height)
        } else if (analyzeAreaRect != null) {
            //自定义区域范围
            analyzeAreaRect
        } else {
            // The square side is a fraction of the shorter edge. For example, 1080x1920 at 0.8
            // gives side 864, left 108 and top 528, so the result is Rect(108, 528, 972, 1392)
            // before offsets are added.
            val minSize = min(width, height)
            val rectSize = (minSize * areaRectRatio).toInt()
            // The offsets shift the square without checking that it stays inside the bitmap.
            val leftOffset = (width - rectSize) / 2 + areaRectHorizontalOffset
            val topOffset = (height - rectSize) / 2 + areaRectVerticalOffset
            Rect(leftOffset, topOffset, leftOffset + rectSize, topOffset + rectSize)
        }
    }

    companion object
}
