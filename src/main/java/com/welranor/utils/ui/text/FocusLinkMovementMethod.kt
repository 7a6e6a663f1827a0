/*
 * Link-clicking movement method shared as one lazily built instance: touch handling stays with
 * LinkMovementMethod, and lifting the finger clears the selection it placed on the text.
 */
package com.welranor.utils.ui.text

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

/**
 * 点击文字里的链接：只在点中链接时处理，点击后不留选中状态
 */
class FocusLinkMovementMethod private constructor() : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val handled = super.onTouchEvent(widget, buffer, event)
        // Cleared after super returns, so the selection just placed on the tapped link is gone.
        if (event.action == MotionEvent.ACTION_UP) Selection.removeSelection(buffer)
        return handled
    }

    companion object {
        private val shared by lazy { FocusLinkMovementMethod() }

        @JvmStatic
        fun getInstance(): FocusLinkMovementMethod = shared
    }
}
