/*
 * Returns the message's versionString as the OpenCPU microcontroller version, with no other
 * conversion applied.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**
 * OpenCPU 单片机版本
 */
internal object BleApiOpenCpuVersion : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        return it.versionString
    }
}
