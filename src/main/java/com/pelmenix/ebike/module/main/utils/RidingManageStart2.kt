/*
 * Starts or restarts a ride once the battery-optimization request answers. The callback runs the
 * keep-alive service (fresh start only), restore data, power-saving check and a background GPS
 * locator, then sets status START. It also keeps the screen on and holds the wake lock. Finally it
 * replaces the scope's jobs with one timerJob that runs then() on the main dispatcher, sending
 * failures to the default handler.
 */
package com.pelmenix.ebike.module.main.utils

import android.view.WindowManager
import com.welranor.keeplive.KeepLive
import com.welranor.utils.AppUtils
import com.welranor.utils.assist.requestIgnoreBatteryOptimizations
import com.welranor.utils.other.MainHandle
import com.welranor.utils.other.coroutines.cancelJobs
import com.welranor.utils.other.coroutines.getDefaultExceptionHandler
import com.welranor.utils.other.coroutines.mainImmediateDispatcher
import com.welranor.utils.ui.currentActivity
import com.welranor.utils.ui.currentComponentActivity
import com.pelmenix.ebike.common.utils.map.localtion.LocPriority
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.common.utils.other.PelmenixUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Held as a plain function object, so callers run it with invoke(); mange supplies all shared
 * riding state.
 */
private class RidingManageStart2(
    private val isReStart: Boolean,
    private val mange: RidingManage,
    private val success: (() -> Unit)?
) :
    (() -> Unit) {
    override fun invoke() {

        // Nothing below runs until this callback fires; with no current component activity,
        // success is never called.
        currentComponentActivity()?.requestIgnoreBatteryOptimizations { isLocation ->
            if (!isReStart)
                // A restart skips this, so the keep-alive service is started only on a fresh
                // start.
                KeepLive.start(AppUtils.app, mange.keepNotification)
            mange.restoreData.start()
            //省电模式
            PelmenixUtils.checkPowerSaving(true)
            //开启定位
            if (mange.locManage?.isRunning != true) {
                // A new continuous background GPS locator is built only when none is running, so a
                // live one is reused.
                mange.locManage = LocationUtils.createLocManage(
                    isOnce = false,
                    isBackground = true,
                    priority = LocPriority.GPS,
                    interval = RidingManage.locationInterval,
                    callback = mange.locationCall
                ).requestLocation()
            }
            mange.setStatusStatic(RidingStatus.START)
            //保持不能灭屏
            currentActivity()?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // Acquired on every invoke, restarts included.
            mange.wakeLock.acquire()
            // Clears earlier jobs in the scope before the new timerJob is launched into it.
            mange.scope.cancelJobs()
            //在线程池中执行骑行任务，异常交给默认的异常处理
            val context: CoroutineContext = EmptyCoroutineContext
            // The default handler is added only when the context has none and getDefaultExceptionHandler() returns one.
            // With EmptyCoroutineContext as the base, the result is either empty or getDefaultExceptionHandler() itself.
            val handleContext =
                if (context[CoroutineExceptionHandler] == null && getDefaultExceptionHandler() != null) context + getDefaultExceptionHandler()!! else context
            mange.timerJob = mange.scope.launch(handleContext) {
                delay(0)
                runCatching {
                    val start = System.currentTimeMillis()
                    // start is read before switching, so the logged time includes the dispatch and
                    // then().
                    withContext(mainImmediateDispatcher()) {
                        then(isReStart, mange)
                    }
                    MainHandle.logIfSlow("Scope", start)
                }.onFailure { throwable ->
                    if (handleContext is CoroutineExceptionHandler) {
                        handleContext.handleException(context, throwable)
                    }
                }
            }
            // Called right after launch, without waiting for then() to finish.
            success?.invoke()
        }
    }
}
