/*
 * Restores a saved ride after the dialog is confirmed. It shows a progress HUD, writes the restore
 * data into RidingManage inside withContextIO, and hides the HUD. It then posts the reloaded
 * riding data to locationLive.
 */
package com.pelmenix.ebike.module.main.utils

import com.afollestad.materialdialogs.MaterialDialog
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.launchX
import com.welranor.utils.other.coroutines.withContextIO
import com.welranor.utils.other.coroutines.withContextMain
import com.welranor.utils.ui.currentActivity
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.libcore.utils.other.LogConfig
import com.pelmenix.ebike.module.main.mode.javabean.RidingRestoreData

/**
 * 确认恢复后，恢复骑行数据
 */
private class RidingRestoreDialogAction(
    private val manage: RidingManage,
    private val restoreData: RidingRestoreData,
) : (MaterialDialog) -> Unit {
    override fun invoke(dia: MaterialDialog) {
        // The work is launched in the manager's scope, so invoke returns at once and the dialog
        // instance is not used.
        manage.scope.launchX {
            restoreRiding()
        }
    }

    private suspend fun restoreRiding() {
        // The HUD is bound to the current activity and cannot be dismissed by an outside touch.
        val hud = HttpUiHandle.get(currentActivity()).apply { setCanceledOnTouchOutside(false) }
        withContextMain {
            hud.showRestoreProgress()
        }
        withContextIO {
            restoreData.setRestoreData(manage)
        }
        if (LogConfig.loger()) {
            LogUtils.d("骑行日志： 骑行数据恢复成功 ${"ridingData = " + manage.ridingData}")
        }
        if (LogConfig.loger()) {
            LogUtils.d("骑行日志： 骑行数据恢复成功 ${"gps = " + manage.gpsList}")
        }
        withContextMain {
            hud.dismissRestoreProgress()
        }
        // This is posted only after setRestoreData, so observers receive the restored state.
        manage.locationLive.post(manage.loadRidingData())
    }
}
