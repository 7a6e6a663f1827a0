/*
 * Keeps the process alive through one foreground service, KeepService, and an ongoing
 * notification, all configured through the setters on this single object before start is called.
 * createNotification turns the stored ForegroundNotification into a builder, creating a
 * low-importance channel on Android O and later. start stores that builder, which stays readable
 * inside the module through the internal builder property, and launches the service; when the
 * service is disabled, start only marks the helper as running. serviceStarted marks it running and
 * fires the start callback, and stop stops the service and clears both the flag and the builder.
 */
package com.welranor.keeplive

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.welranor.keeplive.config.ForegroundNotification
import com.welranor.utils.other.LogUtils

/**
 * 后台保活：以前台服务 [KeepService] 和常驻通知保持进程运行
 */
object KeepLive {
    /**
     * Used as the channel id, and also as the channel's visible name when the configured title is
     * empty.
     */
    private const val CHANNEL_ID = "keep_live"
    /**
     * Used both as the notification id and as the PendingIntent request code.
     */
    private const val NOTIFY_ID = 0x4b4c

    private var notifyIntent: Intent? = null
    private var debug = false
    private var useKeepService = true
    private var onServiceStart: (() -> Unit)? = null
    private var foregroundNotification: ForegroundNotification? = null

    internal var builder: NotificationCompat.Builder? = null
        private set

    /** 保活服务是否在运行 */
    @Volatile
    internal var running = false

    /** 点击通知时打开的intent */
    fun setNotifyIntent(intent: Intent?) {
        notifyIntent = intent
    }

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    /** 是否使用保活服务（后台服务） */
    fun setUseKeepService(use: Boolean) {
        useKeepService = use
    }

    /** 保活服务启动时的回调 */
    fun setOnServiceStart(call: (() -> Unit)?) {
        onServiceStart = call
    }

    /** 设置通知内容 */
    fun setNotification(notification: ForegroundNotification) {
        foregroundNotification = notification
    }

    /** 通知的id */
    fun notificationId(): Int = NOTIFY_ID

    /** 保活服务是否在运行 */
    fun isRunning(): Boolean = running

    /**
     * 按设置的通知内容创建通知，没有设置时为 null
     */
    fun createNotification(context: Context): NotificationCompat.Builder? {
        // Returns null before touching the NotificationManager, so no channel is created when no
        // notification has been set.
        val config = foregroundNotification ?: return null
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created only when it is missing, so a later title change does not rename
        // an existing channel; below O there are no channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, config.title.ifEmpty { CHANNEL_ID }, NotificationManager.IMPORTANCE_LOW)
            )
        }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(config.title)
            .setContentText(config.description)
            .setOngoing(true)
        // An iconRes of 0 means none was given, so the app's own icon is used, since Android
        // refuses to show a notification without a small icon.
        builder.setSmallIcon(if (config.iconRes != 0) config.iconRes else context.applicationInfo.icon)
        notifyIntent?.let {
            // FLAG_UPDATE_CURRENT replaces the extras of a PendingIntent already held under the
            // same request code; FLAG_IMMUTABLE is required on Android 12 and later.
            builder.setContentIntent(
                PendingIntent.getActivity(context, NOTIFY_ID, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            )
        }
        return builder
    }

    /**
     * 以这个通知启动保活
     */
    fun start(context: Context, builder: NotificationCompat.Builder?) {
        this.builder = builder
        if (debug) LogUtils.d("KeepLive 启动 useKeepService=$useKeepService")
        if (useKeepService) {
            val intent = Intent(context, KeepService::class.java)
            // A foreground start obliges the service to call startForeground soon afterwards, so
            // it is used only when there is a notification to show.
            if (builder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        } else {
            // Without the service only the flag is set; the start callback is not called on this
            // path.
            running = true
        }
    }

    /**
     * 停止保活
     */
    fun stop(context: Context) {
        if (debug) LogUtils.d("KeepLive 停止")
        // Stops the service even when it was never used; stopping a service that is not running
        // has no effect.
        context.stopService(Intent(context, KeepService::class.java))
        running = false
        builder = null
    }

    /**
     * running is set before the callback, so the callback already sees isRunning() as true.
     */
    internal fun serviceStarted() {
        running = true
        onServiceStart?.invoke()
    }
}
