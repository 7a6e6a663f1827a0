/*
 * A vertical LinearLayout that checks the keyboard on every global layout of its window. It sets
 * its own bottom padding to the keyboard height and calls the registered callbacks when the
 * keyboard appears or goes away.
 */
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

    /** 软键盘弹出时的回调，参数为键盘高度 */
    val onSoftPops = ArrayList<(Int) -> Unit>()

    /** 软键盘收起时的回调 */
    val onSoftClose = ArrayList<() -> Unit>()

    /** 键盘弹出动画的时长（毫秒） */
    var bottomDuration = 250L

    init {
        orientation = VERTICAL
        viewTreeObserver.addOnGlobalLayoutListener {
            val visible = Rect()
            rootView.getWindowVisibleDisplayFrame(visible)
            // The keyboard height is the part of the root view that lies below the visible display
            // frame.
            val keyboard = (rootView.height - visible.bottom).coerceAtLeast(0)
            // Anything up to a fifth of the root height counts as no keyboard. With a 2000 px
            // root, 800 hidden gives 800 padding, while 120 hidden gives 0.
            val bottom = if (keyboard > rootView.height / 5) keyboard else 0
            // Callbacks fire only on a change. The layout pass that setPadding causes sees equal
            // values and does nothing, which prevents a loop.
            if (paddingBottom != bottom) {
                setPadding(paddingLeft, paddingTop, paddingRight, bottom)
                if (bottom > 0) onSoftPops.forEach { it(bottom) } else onSoftClose.forEach { it() }
            }
        }
    }
}
