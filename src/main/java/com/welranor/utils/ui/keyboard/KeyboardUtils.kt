/*
 * Hides the soft keyboard through InputMethodManager, using the window token of a view.
 */
package com.welranor.utils.ui.keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 软键盘
 */
object KeyboardUtils {

    /** 隐藏这个控件弹出的软键盘 */
    fun hide(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** 隐藏界面上的软键盘 */
    fun hide(activity: Activity) {
        // Falls back to the decor view when nothing has focus, since any view in the window gives
        // the same window token.
        hide(activity.currentFocus ?: activity.window.decorView)
    }
}
