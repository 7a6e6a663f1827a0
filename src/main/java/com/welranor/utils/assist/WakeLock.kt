/*
 * Holds a partial wake lock that keeps the CPU running. acquire and release can each be called
 * repeatedly without harm.
 */
package com.welranor.utils.assist

import android.content.Context
import android.os.PowerManager
import com.welranor.utils.AppUtils

/**
 * 保持 CPU 运行的唤醒锁
 */
class WakeLock(private val tag: String = AppUtils.packageName) {

    private var lock: PowerManager.WakeLock? = null

    /** 获取（已持有时不重复） */
    fun acquire() {
        if (lock?.isHeld == true) return
        val pm = AppUtils.app.getSystemService(Context.POWER_SERVICE) as PowerManager
        lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "$tag:wake").apply {
            // The lock is not reference counted, so a single release frees it no matter how often
            // it was acquired.
            setReferenceCounted(false)
            acquire()
        }
    }

    /** 释放 */
    fun release() {
        lock?.takeIf { it.isHeld }?.release()
        lock = null
    }
}
