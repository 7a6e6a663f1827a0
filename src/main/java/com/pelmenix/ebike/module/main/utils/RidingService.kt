/*
 * Runs a foreground service that keeps the app alive behind a persistent, silent notification that
 * cannot be cleared. The notification is built once, lazily, when onCreate first reads it. On
 * Android O and later that first build also registers a channel keyed by the package name, with
 * high importance on devices whose brand is xiaomi and default importance elsewhere. The builder
 * then uses that same package-name channel id. Binding is refused, and start commands keep the
 * default Service behaviour.
 */
package com.pelmenix.ebike.module.main.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.welranor.utils.AppUtils
import com.welranor.utils.other.DeviceUtil
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.main.R

class RidingService : Service() {
    companion object {}

    /**
     * startForeground rejects an id of zero, so this fixed non-zero id is used for the foreground
     * notification.
     */
    private val notificationId = 0x22c
    val notification: Notification by lazy {
        // On O and later a notification is only shown if its channel exists before posting. The
        // brand is lowercased so any casing of xiaomi matches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //根据对应系统升级通知渠道重要性--小米单独处理
            if (DeviceUtil.instance.getBrand().lowercase() == "xiaomi") {
                createChannel(NotificationManagerCompat.IMPORTANCE_HIGH)
            } else {
                createChannel(NotificationManagerCompat.IMPORTANCE_DEFAULT)
            }
        }
        val mBuilder = NotificationCompat.Builder(AppUtils.app, AppUtils.packageName)
            //通知时间
            .setWhen(System.currentTimeMillis())
            //小图标
            .setSmallIcon(R.mipmap.app_logo)
            //状态栏提示文字
            .setTicker("message")
            //标题
            .setContentTitle(ResUtils.getString(R.string.my_app_name))
            //内容
            .setContentText("用于后台接收推送")
            //通知分类
            .setCategory("msg")
            //设置默认值,这里设置的是所有
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setOngoing(true)
            //设置点击后是否自动消失
            .setAutoCancel(false)
            //设置铃声为静音
            .setSound(null)
            //设置优先级
            .setPriority(NotificationCompat.PRIORITY_MAX)
            //不设置振动
            .setVibrate(null)
            //只在第一次通知的时候提醒
            .setOnlyAlertOnce(true)
            //可见性
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        val notification = mBuilder.build()
        // FLAG_NO_CLEAR is added on top of setOngoing so a clear-all action does not remove the
        // notification.
        notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
        notification
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public fun createChannel(importance: Int) {
        // The channel id must equal the id passed to NotificationCompat.Builder above, because
        // that is how the notification finds this channel.
        val channel = NotificationChannel(
            AppUtils.packageName,
            "消息接收",
            importance
        )
        // 关闭指示灯
        channel.enableLights(false)
        // 关闭振动
        channel.enableVibration(false)
        // 指示灯颜色
        channel.lightColor = Color.RED
        //设置默认声音为空
        channel.setSound(null, null)
        channel.setShowBadge(false)
        //这里设置展示在锁屏界面
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

        NotificationManagerCompat.from(AppUtils.app).createNotificationChannel(channel)
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onCreate() {
        super.onCreate()
        // Going foreground here builds the lazy notification, and on O its channel, on the first
        // start of the service.
        startForeground(notificationId, notification)
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Returning null means clients cannot bind; the service is only driven by start and stop.
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }
}
