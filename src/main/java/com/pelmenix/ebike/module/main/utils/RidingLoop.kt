/*
 * Runs the ride loop. Unless this is a restart, it first starts the server-side ride. Then, while
 * isStarted holds, each pass adds one to restoreData.count and launches a coroutine that reports
 * the ride and refreshes the keep-alive notification text. It waits formatDelay() before the next
 * pass.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.keeplive.KeepLive
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import com.welranor.utils.other.PermissionUtils
import com.welranor.utils.other.coroutines.newScope
import com.welranor.utils.other.coroutines.getDefaultExceptionHandler
import com.welranor.utils.other.coroutines.mainDispatcher
import com.welranor.utils.ui.currentActivity
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.libcore.utils.other.LogConfig
import com.pelmenix.ebike.module.main.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * App骑行数据的循环上报和展示的更新
 *
 * @param isReStart 是否是重启
 */
internal suspend fun RidingManage.runRidingLoop(isReStart: Boolean) {
    // A restart resumes the loop without calling startApiRiding again.
    if (!isReStart) {
        startApiRiding()
    }
    // 骑行开始期间一直循环
    while (isStarted) {
        // 增加骑行时间
        restoreData.let { it.count = it.count + 1 }
        // The base context is always empty, so the branch below adds the global default handler
        // whenever one exists.
        val context: CoroutineContext = EmptyCoroutineContext
        // 没有异常处理器时使用全局的异常处理器
        val handleContext = if (context[CoroutineExceptionHandler] == null && getDefaultExceptionHandler() != null) {
            context + getDefaultExceptionHandler()!!
        } else {
            context
        }
        // The Deferred is never awaited, so reporting runs alongside the loop. A slow ridingReport
        // does not hold back the next count increment.
        newScope().async(handleContext) {
            try {
                val startTime = System.currentTimeMillis()
                // isStarted is checked again because the ride may have stopped before this
                // coroutine ran.
                if (isStarted) {
                    if (LogConfig.isLog()) {
                        LogUtils.w("骑行日志： 骑行时间：$timeText")
                    }
                    // 发送数据给服务器
                    ridingReport()

                    // 检查通知栏是否开启
                    if (KeepLive.isRunning() && PermissionUtils.hasPermissions(currentActivity()!!, "android.permission.POST_NOTIFICATIONS")) {
                        // The notification update runs on the mainDispatcher() context.
                        withContext(mainDispatcher()) {
                            // With no notification builder, the update is skipped.
                            keepNotificationBuilder?.let {
                                it.setContentText("${ResUtils.getString(R.string.ui_showmessage_notifica_keep)}  $timeText")
                                notificationManager.notify(KeepLive.notificationId(), it.build())
                            }
                        }
                    }
                }
                MainHandle.logIfSlow("Scope asyncX", startTime)
                // The Deferred yields Unit on success and null when the catch below ran.
                Unit
            } catch (e: Throwable) {
                (handleContext as? CoroutineExceptionHandler)?.handleException(context, e)
                // Catching here makes the coroutine finish with null instead of failing.
                null
            }
        }
        // The next increment comes formatDelay() after this launch, however long the report takes.
        delay(RidingManage.formatDelay())
    }
}
