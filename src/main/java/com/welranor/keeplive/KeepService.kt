/*
 * Foreground service that shows KeepLive's stored notification on each start command, reports the
 * start to KeepLive, asks to be restarted after being killed, and clears KeepLive.running when
 * destroyed.
 */
package com.welranor.keeplive

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * 保活的前台服务：显示 [KeepLive] 的通知
 */
class KeepService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        KeepLive.builder?.let { startForeground(KeepLive.notificationId(), it.build()) }
        KeepLive.serviceStarted()
        return START_STICKY
    }

    override fun onDestroy() {
        KeepLive.running = false
        super.onDestroy()
    }
}
