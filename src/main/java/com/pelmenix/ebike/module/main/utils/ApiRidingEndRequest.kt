/*
 * Reports the end of a ride to the server and, when the ride is kept and the request succeeds,
 * opens that ride's details.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.mainDispatcher
import com.welranor.utils.ui.currentComponentActivity
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain

import kotlinx.coroutines.withContext

/**
 * 上报骑行结束，成功且未取消保存时在主线程跳转详情
 */
suspend fun apiRidingEndRequest(rid: String,  time: Int,  isCancelSave: Boolean, cadences: Float, tripDistance: Float,  call: ((Boolean) -> Unit)?) {
    // The cancel flag is sent as 1 or 0, and the request gets a UI handle built from the current
    // activity.
    ApiMain.api.ridingEnd(rid, time, if (isCancelSave)1 else 0, cadences, tripDistance, HttpUiHandle.get(currentComponentActivity())).apply {
        // Navigation happens only when the save is not cancelled and the response reports success,
        // and the callback receives true before navigation starts.
        if (!isCancelSave && isSucceed) {
            // The callback and navigation run inside mainDispatcher(), after the request has returned.
            withContext(mainDispatcher()) {
                //跳转详情
                call?.invoke(true)
                LogUtils.e("骑行结束，跳转详情：${rid}", null)
                RouterJump.instance.openMyRoutesDetails(rid) {
                    it.navigation(navigationCallback())
                }
            }
        } else {
            // A failed request and a cancelled save both end here, so the callback cannot tell
            // them apart.
            call?.invoke(false)
        }
    }
}
