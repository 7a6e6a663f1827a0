/*
 * Wraps a caller's callback for the light command, logging the light state parsed from the reply
 * before passing the response on; with no caller callback it does nothing.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.ble.bluetooth.message.parse.BikeMsgF103

internal class SetLightOnCallback(
    private val call: ((BleResponse) -> Unit)?
) : (BleResponse) -> Unit {
    override fun invoke(response: BleResponse) {
        if (call != null) {
            val v = response.formatResponseValue<BikeMsgF103>()
            LogUtils.d("setLightOn 接收灯 ${v?.isLightOn}")
            call.invoke(response)
        }
    }
}
