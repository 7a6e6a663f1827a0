/*
 * Stretches contrast inside a rectangle of a row-major luminance frame with width bytes per row.
 * One pass finds the minimum and maximum, and a second rescales each value into 0 to 255 in a
 * copy. Pixels outside the rectangle are left unchanged.
 */
package com.welranor.zxing.gray

import android.graphics.Rect

/**
 * 灰度拉伸：把 rect 内 Y 值的最小、最大值拉到 0~255，提高低对比度画面的识别率
 */
object GrayScaleDispatch : Dispatch {
    override fun dispatch(data: ByteArray?, width: Int, height: Int, rect: Rect): ByteArray? {
        if (data == null) return null
        val left = rect.left.coerceIn(0, width)
        val right = rect.right.coerceIn(0, width)
        val top = rect.top.coerceIn(0, height)
        val bottom = rect.bottom.coerceIn(0, height)
        var min = 255
        var max = 0
        for (y in top until bottom) {
            for (x in left until right) {
                val v = data[y * width + x].toInt() and 0xFF
                if (v < min) min = v
                if (v > max) max = v
            }
        }
        // A flat or empty region, where max <= min, would divide by zero, so the input is returned
        // unchanged.
        if (max <= min) return data
        val out = data.copyOf()
        val range = max - min
        for (y in top until bottom) {
            for (x in left until right) {
                val i = y * width + x
                val v = data[i].toInt() and 0xFF
                // For example, with min 50 and max 150, a value of 100 becomes 50 * 255 / 100 =
                // 127.
                out[i] = ((v - min) * 255 / range).toByte()
            }
        }
        return out
    }
}
