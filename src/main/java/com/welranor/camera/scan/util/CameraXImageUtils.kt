/*
 * Copies a CameraX YUV_420_888 frame into an NV21 byte array: the full Y plane first, then V and U
 * samples interleaved at half width and half height.
 */
package com.welranor.camera.scan.util

import androidx.camera.core.ImageProxy

/**
 * 相机帧格式转换
 */
object CameraXImageUtils {

    /**
     * YUV_420_888 的帧转成 NV21（Y 平面后接交错的 V、U），写进 out（至少 w*h*3/2 字节）
     */
    @JvmStatic
    fun imageProxyToNv21(image: ImageProxy, out: ByteArray) {
        val width = image.width
        val height = image.height
        val planes = image.planes
        val yPlane = planes[0]
        val yBuffer = yPlane.buffer.duplicate()
        val yRowStride = yPlane.rowStride
        val yPixelStride = yPlane.pixelStride
        var pos = 0
        for (row in 0 until height) {
            // Rows start at row * rowStride, so any padding past width in each row is skipped;
            // with pixelStride 1, a row is copied in one bulk get.
            val rowStart = row * yRowStride
            if (yPixelStride == 1) {
                yBuffer.position(rowStart)
                yBuffer.get(out, pos, width)
                pos += width
            } else {
                for (col in 0 until width) {
                    out[pos++] = yBuffer.get(rowStart + col * yPixelStride)
                }
            }
        }
        // Without chroma planes, only the Y part is written.
        if (planes.size < 3) return
        val uPlane = planes[1]
        val vPlane = planes[2]
        val uBuffer = uPlane.buffer.duplicate()
        val vBuffer = vPlane.buffer.duplicate()
        val chromaHeight = height / 2
        val chromaWidth = width / 2
        for (row in 0 until chromaHeight) {
            for (col in 0 until chromaWidth) {
                // Example: 640x480 writes 307200 Y bytes plus 320*240 V,U pairs (153600 bytes),
                // 460800 in all; this check stops early if out is smaller.
                if (pos + 1 >= out.size) return
                out[pos++] = vBuffer.get(row * vPlane.rowStride + col * vPlane.pixelStride)
                out[pos++] = uBuffer.get(row * uPlane.rowStride + col * uPlane.pixelStride)
            }
        }
    }
}
