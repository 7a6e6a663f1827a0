/*
 * Finishes a riding-data restore: updates the riding state with isSave false, posts a no-result
 * signal to the UI handle, then logs manage.restoreData.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.libcore.utils.other.LogConfig

private class FinishRestoreTask(
    private val manage: RidingManage,
    private val uiHandle: HttpUiHandle
) {
    suspend fun run() {
        manage.updateRidingState(isSave = false)
        uiHandle.postNoResult()
        // The restoreData log string is built only when logging is enabled.
        if (LogConfig.isLog()) {
            LogUtils.d(
                "骑行日志： 骑行数据恢复成功22 ridingData = ${manage.restoreData}",
                null,
                2,
                null
            )
        }
    }
}
