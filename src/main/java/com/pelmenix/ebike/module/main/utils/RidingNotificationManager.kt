/*
 * Lazily builds one NotificationManagerCompat from AppUtils.app on first access and reuses it
 * afterwards.
 */
package com.pelmenix.ebike.module.main.utils

import androidx.core.app.NotificationManagerCompat
import com.welranor.utils.AppUtils

/**
 * 通知管理
 */
private val RidingNotificationManager = lazy {
    NotificationManagerCompat.from(AppUtils.app)
}
