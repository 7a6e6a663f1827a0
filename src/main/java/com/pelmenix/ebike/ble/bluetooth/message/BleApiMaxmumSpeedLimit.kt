/*
 * Divides valueInt by 10f into a Float, so a raw value of 253 yields 25.3.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**
 * 最大限速
 */
internal object BleApiMaxmumSpeedLimit : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        return it.valueInt / 10f
    }
}
