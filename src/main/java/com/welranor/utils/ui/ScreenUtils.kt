/*
 * Reads the screen size and the status bar height, in pixels, from the application resources.
 */
package com.welranor.utils.ui

import com.welranor.utils.AppUtils

/**
 * 屏幕尺寸
 */
object ScreenUtils {

    /** 屏幕宽度（像素） */
    fun getScreenWidth(): Int = AppUtils.resources.displayMetrics.widthPixels

    /** 屏幕高度（像素） */
    fun getScreenHeight(): Int = AppUtils.resources.displayMetrics.heightPixels

    /** 状态栏高度（像素） */
    fun getStatusBarHeight(): Int {
        val res = AppUtils.resources
        // Looks up the platform status_bar_height dimension by name. If the lookup returns 0 (not
        // found), the height is reported as 0.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
