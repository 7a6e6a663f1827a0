/*
 * Thin access to the system NotificationManager, fetched from the application context each time it
 * is used. From Android 8.0, notifications need an existing channel, so createChannel must run
 * before notify posts to that channel id. Posting with an id that is already showing replaces that
 * notification, and cancel removes it.
 */
package com.welranor.utils.ui

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.welranor.utils.AppUtils

/**
 * 通知
 */
object NotificationUtil {
    private val manager: NotificationManager
        get() = AppUtils.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** 创建通知渠道（已有时不变） */
    fun createChannel(channelId: String, name: String, importance: Int) {
        // Channels exist only from API 26. An existing channel id is left as it is, so a changed
        // name or importance passed here has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(NotificationChannel(channelId, name, importance))
        }
    }

    /** 显示（或更新）通知 */
    fun notify(id: Int, builder: NotificationCompat.Builder) {
        manager.notify(id, builder.build())
    }

    /** 取消通知 */
    fun cancel(id: Int) {
        manager.cancel(id)
    }
}
