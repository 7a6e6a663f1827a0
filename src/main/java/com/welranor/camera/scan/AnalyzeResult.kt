/*
 * Bundles one analysed camera frame with what was recognised in it; the raw bytes and frame size
 * are kept so a Bitmap can be made on demand.
 */
package com.welranor.camera.scan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import java.io.ByteArrayOutputStream

/**
 * 一帧的分析结果：帧数据（[imageFormat]，通常为 NV21）、帧信息、分析区域与识别出的结果
 */
class AnalyzeResult<T>(
    val imageData: ByteArray,
    val imageFormat: Int,
    val frameMetadata: FrameMetadata,
    val cropRect: Rect?,
    val results: List<T>
) {
    /** 是否识别出多个结果 */
    val isMultiple: Boolean
        get() = results.size > 1

    /** 第一个结果 */
    val result: T?
        get() = results.firstOrNull()

    /** 帧画面（NV21 转成的图），转换失败时为 null */
    val bitmap: Bitmap? by lazy {
        // Built once, on first access. Only NV21 data is converted, by compressing it to a JPEG at
        // quality 90 with YuvImage and decoding that; any exception yields null.
        if (imageFormat != ImageFormat.NV21) return@lazy null
        try {
            val out = ByteArrayOutputStream()
            val yuv = YuvImage(imageData, ImageFormat.NV21, frameMetadata.width, frameMetadata.height, null)
            yuv.compressToJpeg(Rect(0, 0, frameMetadata.width, frameMetadata.height), 90, out)
            val bytes = out.toByteArray()
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            null
        }
    }
}
