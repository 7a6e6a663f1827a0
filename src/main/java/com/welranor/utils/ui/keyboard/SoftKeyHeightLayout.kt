package com.welranor.utils.ui.keyboard

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 软键盘弹出时把底部内边距设为键盘高度，使底部的输入框留在键盘上方
 */
class SoftKeyHeightLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        viewTreeObserver.addOnGlobalLayoutListener {
            val visible = Rect()
            rootView.getWindowVisibleDisplayFrame(visible)
            val keyboard = (rootView.height - visible.bottom).coerceAtLeast(0)
            val bottom = if (keyboard > rootView.height / 5) keyboard else 0
            if (paddingBottom != bottom) setPadding(paddingLeft, paddingTop, paddingRight, bottom)
        }
    }
}
