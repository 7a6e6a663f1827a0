/*
 * Finishes every tracked activity first, then kills this process by its PID and calls
 * exitProcess(0).
 */
package com.welranor.utils.main

import android.os.Process
import com.welranor.utils.ui.ActivityManager
import kotlin.system.exitProcess

/**
 * 进程
 */
object ProcessUtils {

    /**
     * 关闭全部界面并结束本进程
     */
    fun exitApp() {
        ActivityManager.get().finishAll()
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }
}
