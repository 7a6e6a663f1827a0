/*
 * Contract for rendering a string as a QR code bitmap, possibly throwing WriterException.
 */
package com.dranerel.ridesafetysdk.data.sources.qr

import android.graphics.Bitmap
import android.util.Size
import com.google.zxing.WriterException

interface QrCodeGenerator {
    @Throws(WriterException::class)
    fun encode(content: String, size: Size): Bitmap
}
