/*
 * Decodes a reply body into a Bitmap in two passes: a bounds-only pass reads the image size, then
 * sampleSize picks a power-of-two reduction for the real decode in the configured pixel format; a
 * missing body gives null.
 */
package com.welranor.okhttputils.http.convert

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.google.gson.Gson
import okhttp3.Response

/**
 * 把回复的内容解码为位图，缩小到不超过 maxWidth x maxHeight（按 scaleType 取整体放入或铺满）
 */
class BitmapConvert(
    private val maxWidth: Int = 1000,
    private val maxHeight: Int = 1000,
    private val decodeConfig: Bitmap.Config = Bitmap.Config.ARGB_8888,
    private val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_INSIDE
) : Converter<Bitmap?> {

    override fun convertResponse(response: Response, gson: Gson): Bitmap? {
        val bytes = response.body?.bytes() ?: return null
        // inJustDecodeBounds fills outWidth and outHeight without allocating pixels, so the size
        // is known before committing memory.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        val options = BitmapFactory.Options().apply {
            inPreferredConfig = decodeConfig
            inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight)
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
    }

    private fun sampleSize(width: Int, height: Int): Int {
        // Non-positive sizes, such as those left by a failed bounds pass, decode at full size.
        if (width <= 0 || height <= 0 || maxWidth <= 0 || maxHeight <= 0) return 1
        val wr = width.toDouble() / maxWidth
        val hr = height.toDouble() / maxHeight
        val ratio = if (scaleType == ImageView.ScaleType.CENTER_CROP) minOf(wr, hr) else maxOf(wr, hr)
        var size = 1
        // Largest power of two not above the ratio: for 4000x3000 with 1000x1000 limits, wr is 4
        // and hr 3; CENTER_INSIDE uses 4 and gets 4 (1000x750), CENTER_CROP uses 3 and gets 2
        // (2000x1500).
        while (size * 2 <= ratio) size *= 2
        return size
    }
}
