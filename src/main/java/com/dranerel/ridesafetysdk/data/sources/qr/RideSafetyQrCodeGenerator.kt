/*
 * Encodes a string as a QR code with ZXing's QRCodeWriter, then copies the resulting bit matrix
 * pixel by pixel into an opaque black-and-white ARGB_8888 bitmap. Encoding failures surface as
 * WriterException from the writer call.
 */
package com.dranerel.ridesafetysdk.data.sources.qr

import android.graphics.Bitmap
import android.util.Size
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

class RideSafetyQrCodeGenerator : QrCodeGenerator {

    @Throws(WriterException::class)
    override fun encode(content: String, size: Size): Bitmap {
        val writer = QRCodeWriter()

        // ZXing may return a matrix larger than the requested width and height, for example to fit
        // the code and its quiet zone, so the bitmap is sized from the matrix rather than from the
        // request.
        val matrix = writer.encode(
            content,
            BarcodeFormat.QR_CODE,
            size.width,
            size.height
        )

        val width = matrix.width
        val height = matrix.height

        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                // Row-major index: with width 3, pixel x=1, y=2 lands at 2*3+1 = 7. Set bits
                // become black and clear bits white.
                pixels[y * width + x] = if (matrix.get(x, y)) {
                    BLACK_RGB
                } else {
                    WHITE_RGB
                }
            }
        }

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(
            pixels,
            0,
            width,
            0,
            0,
            width,
            height
        )

        return bitmap
    }

    private companion object {
        const val BLACK_RGB = 0xFF000000.toInt()
        const val WHITE_RGB = 0xFFFFFFFF.toInt()
    }
}
