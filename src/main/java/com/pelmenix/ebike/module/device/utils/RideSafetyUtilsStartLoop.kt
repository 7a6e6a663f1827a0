/*
 * Waits three seconds, then polls checkRpc every three seconds. Once checkRpc returns false, it
 * disconnects, then reconnects if a gateway configuration is known, and otherwise posts 1 unless
 * the value is already 1.
 */
package com.pelmenix.ebike.module.device.utils

import com.welranor.utils.other.LogUtils
import kotlinx.coroutines.delay

internal suspend fun startLoop() {
    delay(3000)
    while (checkRpc()) {
        delay(3000)
    }
    if (isLog) LogUtils.d("摄像头:  检测到RPC异常")
    //检查是否需要重连
    disconnectDevice(false)
    if (gatewayConfiguration != null) {
        reconnect()
    } else {
        if (connectLiveData.value != 1) {
            connectLiveData.post(1)
        }
    }
}
