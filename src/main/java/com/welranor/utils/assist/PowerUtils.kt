/*
 * Reports power-save mode and screen interactivity. PowerManager is fetched from the application
 * on every call rather than cached.
 */
package com.welranor.utils.assist

import android.content.Context
import android.os.PowerManager
import com.welranor.utils.AppUtils

/**
 * 电源状态
 */
object PowerUtils {
    private val pm: PowerManager
        get() = AppUtils.app.getSystemService(Context.POWER_SERVICE) as PowerManager

    /** 是否开启了省电模式 */
    fun isPowerSaveMode(): Boolean = pm.isPowerSaveMode

    /** 屏幕是否亮着（可交互） */
    fun isInteractive(): Boolean = pm.isInteractive
}
