/*
 * Sets the requested orientation of a playback activity. Full sensor allows any of the four
 * orientations, sensor landscape allows either landscape side, and portrait fixes the screen
 * upright. Each call replaces whatever orientation was requested before.
 */
package com.welranor.media.video

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * 播放页的屏幕方向
 */
object VideoScreenUtils {

    /** 跟随传感器自动旋转 */
    @JvmStatic
    fun startAutoScreenOrientation(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    /** 横屏 */
    @JvmStatic
    fun setLandscape(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    /** 竖屏 */
    @JvmStatic
    fun setPortrait(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
