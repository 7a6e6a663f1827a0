/*
 * Averages every step-th byte of a frame. For example, 100 bytes with step 10 samples indices 0,
 * 10 and so on up to 90, which is 10 values.
 */
package com.welranor.zxing.util

/**
 * 亮度计算
 */
object LightHelper {
    /**
     * 帧的平均亮度（0~255）：隔 [step] 个字节取样 Y 值
     */
    @JvmStatic
    @JvmOverloads
    fun averageLuminance(data: ByteArray, step: Int = 10): Int {
        // Empty data returns 0 instead of dividing by a zero count.
        if (data.isEmpty()) return 0
        var sum = 0L
        var count = 0
        var i = 0
        while (i < data.size) {
            sum += data[i].toInt() and 0xFF
            count++
            i += step
        }
        return (sum / count).toInt()
    }
}
