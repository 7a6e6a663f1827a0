/*
 * Builds styled text segment by segment: a Builder appends text or an image and remembers where
 * that last segment began, and each style call spans from that point to the current end. create
 * hands back a copy, so later appends to the builder do not change text already handed out.
 */
package com.welranor.utils.ui.text

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.welranor.utils.ui.resources.ResUtils

/**
 * 分段设置样式的文字：每个样式设置作用于最后加入的一段
 */
object SpannableUtils {

    /** 以 text 为第一段开始 */
    fun getBuilder(text: CharSequence): Builder = Builder().append(text)

    class Builder internal constructor() {
        private val result = SpannableStringBuilder()
        // Start of the last appended segment. Example: "Hi " then "there" gives start 3, so a
        // following setBold covers 3 to 8.
        private var start = 0

        /** 加入一段文字 */
        fun append(text: CharSequence): Builder = apply {
            start = result.length
            result.append(text)
        }

        /** 加入一张图片（占一个字符） */
        fun appendImage(drawable: Drawable?): Builder = apply {
            // A null drawable appends nothing and keeps start, so later styles still go to the
            // previous segment.
            drawable ?: return@apply
            // ImageSpan draws within the drawable's bounds, so empty bounds fall back to the
            // intrinsic size.
            if (drawable.bounds.isEmpty) drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            start = result.length
            result.append(" ")
            result.setSpan(ImageSpan(drawable), start, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /** 加入一张图片资源 */
        fun appendImage(drawableRes: Int): Builder = appendImage(ResUtils.getDrawable(drawableRes))

        private fun span(what: Any): Builder = apply {
            // An empty segment is skipped; EXCLUSIVE_EXCLUSIVE keeps later appends outside this
            // span.
            if (result.length > start) result.setSpan(what, start, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /** 粗体 */
        fun setBold(): Builder = span(StyleSpan(Typeface.BOLD))

        /** 字号比例 */
        fun setProportion(proportion: Float): Builder = span(RelativeSizeSpan(proportion))

        /** 文字颜色（颜色资源） */
        fun setForegroundColor(colorRes: Int): Builder = setTextColor(ResUtils.getColor(colorRes))

        /** 文字颜色（颜色值） */
        fun setTextColor(color: Int): Builder = span(ForegroundColorSpan(color))

        /** 生成 */
        fun create(): SpannableStringBuilder = SpannableStringBuilder(result)
    }
}
