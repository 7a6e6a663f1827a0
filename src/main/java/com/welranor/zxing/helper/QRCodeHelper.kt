/*
 * Renders text as a square QR bitmap. ZXing encodes the content into a matrix at the requested
 * size, each cell becomes a foreground or background pixel, and an optional logo is drawn over the
 * centre. Empty content, a non-positive size or any exception from encoding or drawing returns
 * null.
 */
package com.welranor.zxing.helper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * 生成二维码图片
 */
object QRCodeHelper {

    /** 黑白二维码，size 为边长(px)；内容为空或生成失败时为 null */
    @JvmStatic
    fun createQRCode(content: String?, size: Int): Bitmap? = createQRCode(content, size, Color.BLACK, Color.WHITE, null)

    /**
     * 二维码：前景色、背景色，logo 不为空时画在中间（边长的 1/5）
     */
    @JvmStatic
    fun createQRCode(content: String?, size: Int, foregroundColor: Int, backgroundColor: Int, logo: Bitmap?): Bitmap? {
        if (content.isNullOrEmpty() || size <= 0) return null
        return try {
            // Error correction level H is used when a logo will cover part of the code, so it can
            // still be read; the quiet margin is one module.
            val hints = mapOf(
                EncodeHintType.CHARACTER_SET to "UTF-8",
                EncodeHintType.MARGIN to 1,
                EncodeHintType.ERROR_CORRECTION to if (logo != null) ErrorCorrectionLevel.H else ErrorCorrectionLevel.M
            )
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
            val pixels = IntArray(size * size)
            for (y in 0 until size) {
                for (x in 0 until size) {
                    pixels[y * size + x] = if (matrix[x, y]) foregroundColor else backgroundColor
                }
            }
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size)
            if (logo != null) {
                val logoSize = size / 5
                // The logo is centred and is one fifth of the side. For example, size 500 gives a
                // 100 px logo spanning 200 to 300.
                val start = (size - logoSize) / 2
                Canvas(bitmap).drawBitmap(logo, null, Rect(start, start, start + logoSize, start + logoSize), null)
            }
            bitmap
        } catch (e: Exception) {
            null
        }
    }
}
