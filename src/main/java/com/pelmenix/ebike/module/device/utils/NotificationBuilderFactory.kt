/*
 * Builds a high-priority, auto-cancelling, alert-once notification builder with the given title
 * and content, whose tap opens NotifyActivity. Each invoke() first registers the "Default"
 * channel, then configures the builder and attaches a PendingIntent tagged with notificationId.
 * The caller still has to post the returned builder itself.
 */
package com.pelmenix.ebike.module.device.utils

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.welranor.utils.AppUtils
import com.welranor.utils.ui.NotificationUtil
import com.welranor.utils.ui.notify.NotifyActivity
import com.pelmenix.ebike.module.device.R

internal class NotificationBuilderFactory(
    private val title: String,
    private val content: String,
    private val notificationId: Int
) : () -> NotificationCompat.Builder {
    override fun invoke(): NotificationCompat.Builder {
        // Registers the channel that the builder below refers to by the same "Default" id.
        NotificationUtil.createChannel("Default", name = AppUtils.appName, importance = NotificationManager.IMPORTANCE_HIGH)

        val builder = NotificationCompat.Builder(AppUtils.app, "Default")
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.drawable.device_ic_tpms_lunzi_push)
            .setTicker(title)
            .setContentTitle(title)
            .setContentText(content)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOnlyAlertOnce(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        val activityIntent = Intent(AppUtils.app, NotifyActivity::class.java)
        // Using notificationId as the action keeps intents for different notifications distinct,
        // because every PendingIntent here shares request code 0 and extras do not count when
        // intents are matched.
        activityIntent.setAction(notificationId.toString())

        // Android 12 (S) and later require an explicit mutability flag; older versions use
        // FLAG_UPDATE_CURRENT to refresh any existing matching intent.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                AppUtils.app,
                0,
                activityIntent,
                PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getActivity(
                AppUtils.app,
                0,
                activityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        builder.setContentIntent(pendingIntent)
        return builder
    }
}
