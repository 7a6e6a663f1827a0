/*
 * A GradientDrawable that fills the ImageView with an optional rounded background colour and draws
 * a smaller placeholder drawable centred on top. Its own size and the placeholder's bounds are
 * worked out once, at construction, from the ImageView's current size. It also acts as a Glide
 * RequestListener and records in loadState whether the load succeeded or failed, without changing
 * Glide's normal handling.
 */
package com.pelmenix.ebike.common.utils.extend

import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import com.welranor.utils.other.DimensUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class PlaceholderDrawable(
    private val imageView: ImageView,
    private val placeholder: Drawable?,
    private val placeholderSizeMax: Boolean,
    private val placeholderSize: Int,
    radius: Float?,
    bgColor: Int?
) : GradientDrawable(), RequestListener<Drawable> {
    /**
     * -1 when there is no placeholder. Used only as the fallback size when the view's size is not
     * yet known.
     */
    private var placeholderWidth = placeholder?.intrinsicWidth ?: -1
    private var placeholderHeight = placeholder?.intrinsicHeight ?: -1

    /**
     * Runs after the two size fields above because Kotlin initialises members in order of
     * declaration, and updateBounds reads them.
     */
    init {
        bgColor?.let { setColor(it) }
        radius?.let { cornerRadius = it }
        updateBounds()
    }

    private var loadState = 0

    /**
     * Without a placeholder no size is set, so only the background colour and corners are drawn.
     */
    private fun updateBounds() {
        if (placeholder == null) {
            return
        }
        // Falls back to the placeholder's own size when viewSize is null, such as before layout.
        val point = imageView.viewSize ?: Point(placeholderWidth, placeholderHeight)
        val width = point.x
        val height = point.y
        val fullWidth = width - imageView.paddingLeft - imageView.paddingRight
        val fullHeight = height - imageView.paddingTop - imageView.paddingBottom
        // setSize sets this drawable's intrinsic size to the view size; draw uses it to centre the
        // placeholder.
        setSize(width, height)
        if (placeholderSizeMax) {
            // Fills the content area inside the view's padding, ignoring the placeholder's aspect
            // ratio.
            placeholder.setBounds(0, 0, fullWidth, fullHeight)
        } else {
            val minSize = fullWidth.coerceAtMost(fullHeight)
            // An explicit placeholderSize wins. Otherwise the shorter content side is divided by a
            // factor that grows with size, e.g. at density 1 a shorter side of 180 px falls in the
            // ≤200 dp band: 180 / 1.6 = 112 px.
            val finalPlaceholderSize = if (placeholderSize > 0) placeholderSize
            else {
                // 按控件最小边的大小分档缩小
                val percent = when {
                    minSize <= DimensUtils.dip2px(100) -> 1.5f
                    minSize <= DimensUtils.dip2px(200) -> 1.6f
                    minSize <= DimensUtils.dip2px(250) -> 1.7f
                    minSize <= DimensUtils.dip2px(300) -> 1.8f
                    else -> 2f
                }
                (minSize / percent).toInt()
            }
            // The height follows the drawable's own aspect ratio. For a 200×100 drawable the ratio
            // is 2, so a size of 112 gives bounds of 112×56. The constant is used when either
            // intrinsic side is 2 or less.
            val ratio = if (placeholder.intrinsicWidth > 2 && placeholder.intrinsicHeight > 2)
                placeholder.intrinsicWidth.toFloat() / placeholder.intrinsicHeight
            else 2.5621f
            placeholder.setBounds(0, 0, finalPlaceholderSize, (finalPlaceholderSize / ratio).toInt())
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (placeholder == null) {
            return
        }
        // Skips drawing when bounds are empty, such as when padding makes the computed size zero
        // or negative.
        if (placeholder.bounds.width() <= 0 || placeholder.bounds.height() <= 0) {
            return
        }
        canvas.save()
        // Centres using the intrinsic size set in updateBounds: a 300 px wide drawable with a 112
        // px placeholder gets a 94 px offset. With no size set, the placeholder is drawn at the
        // origin.
        val left = if (intrinsicWidth > 2) (intrinsicWidth - placeholder.bounds.width()) / 2 else 0
        val top = if (intrinsicHeight > 2) (intrinsicHeight - placeholder.bounds.height()) / 2 else 0
        canvas.translate(left.toFloat(), top.toFloat())
        placeholder.draw(canvas)
        canvas.restore()
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide go on and give the target the error drawable.
        loadState = 2
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide deliver the loaded resource to the target as usual.
        loadState = 1
        return false
    }
}
