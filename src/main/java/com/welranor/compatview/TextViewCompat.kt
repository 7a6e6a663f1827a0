/*
 * Always returns false from hasFocusable, so the view never reports focusable content to its
 * parents, even after a movement method makes it focusable.
 */
package com.welranor.compatview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 文字视图：链接可点（setMovementMethod）时，点在非链接处的触摸不被吞掉，父布局照常收到
 */
open class TextViewCompat @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun hasFocusable(): Boolean = false
}
