/*
 * Controls the status bar of one activity: its background color, whether content is laid out
 * beneath it, and whether its icons are dark. immersive and dark each set or clear only their own
 * systemUiVisibility bits and keep the rest, so they can be combined in any order.
 * addStatusBarPadding adds the status bar height to a view's top padding for layouts that extend
 * under the bar.
 */
package com.welranor.utils.ui.status

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * 状态栏：颜色、沉浸式、图标深浅
 */
class StatusBarCompat(private val activity: Activity) {

    /**
     * 设置状态栏颜色
     */
    fun setColor(color: Int) {
        activity.window.apply {
            // The window paints statusBarColor only when it draws the system bar backgrounds
            // itself.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = color
        }
    }

    /**
     * 内容是否绘制到状态栏下
     */
    fun immersive(immersive: Boolean) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (immersive) {
            // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps
            // the insets fixed when the bars hide.
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            // Clears only these two bits, so for example the light status bar bit set by dark()
            // stays in place.
            decor.systemUiVisibility and (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
        }
    }

    /**
     * 状态栏图标是否为深色（浅色背景用深色图标）
     */
    fun dark(isDark: Boolean) {
        val decor = activity.window.decorView
        // Dark status bar icons exist only from API 23. On older versions this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decor.systemUiVisibility = if (isDark) {
                decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    /** 深色图标（浅色背景） */
    fun darkIcons() = dark(true)

    /** 浅色图标（深色背景） */
    fun lightIcons() = dark(false)

    companion object {
        /**
         * 给沉浸式界面里的控件加上状态栏高度的上边距
         */
        fun addStatusBarPadding(view: View) {
            val res = view.resources
            // The status bar height is read from the same platform dimension as in ScreenUtils,
            // and 0 is used when it is not found.
            val id = res.getIdentifier("status_bar_height", "dimen", "android")
            val height = if (id > 0) res.getDimensionPixelSize(id) else 0
            // Adds to the existing top padding, so calling this twice adds the height twice. With
            // 10 px padding and a 60 px bar, one call gives 70 and a second gives 130.
            view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
        }
    }
}
