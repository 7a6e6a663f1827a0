/*
 * Builds a request from TpmsMessage.alertMaxMessage and suspends until its response returns.
 */
package com.pelmenix.ebike.module.device.utils

import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.message.BleResponse
import com.pelmenix.ebike.ble.bluetooth.message.base.TpmsMessage

private suspend inline fun BleDevice.getAlertMaxResult(): BleResponse {
    return TpmsMessage.alertMaxMessage.toRequest(3).apply {
        // Tags the request with this device's address before waiting.
        tag = address
    }.awaitResponse()
}
