/*
 * Base class for clickable spans. It sets no link color and turns the underline off, so the text
 * keeps its own color.
 */
package com.welranor.utils.other.spannable

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * 可点击的文字：保持文字颜色，不加下划线
 */
abstract class XClickableSpan : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
