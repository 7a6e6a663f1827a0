/*
 * Creates, scales, recycles and saves ARGB_8888 bitmaps. Views and drawables are rendered by
 * drawing them onto a Canvas that wraps a new bitmap. Sizes are raised to at least 1 pixel,
 * because Bitmap.createBitmap rejects zero or negative sizes. Saving picks the compression format
 * explicitly or from the file extension, and reports success as a Boolean instead of throwing.
 */
package com.welranor.utils.ui.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import com.welranor.utils.ui.resources.ResUtils
import java.io.File
import java.io.FileOutputStream

/**
 * 位图
 */
object BitmapUtil {

    /**
     * 把控件画成位图，scale 为缩放比例；未布局的控件先按自身需要的大小测量布局
     */
    fun viewToBitmap(view: View, scale: Float): Bitmap {
        // A view that has not been laid out is measured with UNSPECIFIED so it takes the size it
        // asks for, then laid out at the origin. Without this, its width and height would be 0.
        if (view.width <= 0 || view.height <= 0) {
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(spec, spec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        // Example: a 300x120 view at scale 0.5 gives a 150x60 bitmap, and the canvas scale shrinks
        // the drawing so the whole view fits.
        val w = (view.width * scale).toInt().coerceAtLeast(1)
        val h = (view.height * scale).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(scale, scale)
        view.draw(canvas)
        return bitmap
    }

    /** 把图片画成 width x height 的位图 */
    fun drawableToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Drawing needs the bounds set to the bitmap size, so the old bounds are saved first and
        // restored afterwards. Anywhere else the drawable is shown then keeps its previous bounds.
        val old = drawable.copyBounds()
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        drawable.bounds = old
        return bitmap
    }

    /** 图片资源画成 width x height 的位图 */
    fun getBitmap(resId: Int, width: Int, height: Int): Bitmap? =
        ResUtils.getDrawable(resId)?.let { drawableToBitmap(it, width, height) }

    /** 回收位图 */
    fun recycle(bitmap: Bitmap?) {
        // Null or already recycled bitmaps are ignored, so calling this twice does no harm.
        if (bitmap != null && !bitmap.isRecycled) bitmap.recycle()
    }

    /** 缩放到 width x height */
    fun scale(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        Bitmap.createScaledBitmap(bitmap, width.coerceAtLeast(1), height.coerceAtLeast(1), true)

    /** 按文件扩展名取压缩格式（png 或 jpeg） */
    fun getCompressFormat(file: File): Bitmap.CompressFormat =
        if (file.extension.equals("png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG

    /** 以 format 保存到文件，成功时为 true */
    fun save(bitmap: Bitmap?, file: File, format: Bitmap.CompressFormat, quality: Int): Boolean {
        bitmap ?: return false
        return runCatching {
            // Missing parent folders are created first. An exception while opening or writing
            // gives false, and so does compress returning false.
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(format, quality, it) }
        }.getOrDefault(false)
    }

    /** 以 JPEG 保存到文件，成功时为 true */
    fun saveJpeg(bitmap: Bitmap?, file: File, quality: Int): Boolean = save(bitmap, file, Bitmap.CompressFormat.JPEG, quality)
}
