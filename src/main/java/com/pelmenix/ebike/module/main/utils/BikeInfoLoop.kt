/*
 * Polls bike info in a loop. It waits 2 s while no bike is selected. Otherwise it loads bike info,
 * refreshes the BLE UI when BLE is disconnected or right after a bike switch, and then waits 10 s.
 * It exits only when isRefreshEnabled() is false after a wait.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.module.main.mode.javabean.BikeBleUiErrorData
import kotlinx.coroutines.delay

/** HTTP 低频刷新循环，停止通过 [EBikeManage.isRefreshEnabled] 协作退出。 */
private suspend fun EBikeManage.startBikeInfoLoop(isSwitchBike: Boolean) {
    var isSwitchBike = isSwitchBike
    while (true) {
        if (getSelectedBike() == null) {
            LogUtils.d("startBikeInfo 当前没有车")
            delay(2000)
            if (!isRefreshEnabled()) break
            continue
        }

        // Any failure is swallowed so the loop keeps polling.
        try {
            loadBikeInfo()
            if (!isBleConnected() || isSwitchBike) {
                refreshBleUi()
            }
            if (isSwitchBike) {
                getErrorCodeLiveData().post(BikeBleUiErrorData.loadHttpData(getBikeInfo()))
            }
            // This is reached only if no step above threw, so a failed pass keeps the switch
            // handling for the next pass.
            isSwitchBike = false
        } catch (_: Throwable) {
        }

        delay(10 * 1000L)
        if (!isRefreshEnabled()) break
    }
}
