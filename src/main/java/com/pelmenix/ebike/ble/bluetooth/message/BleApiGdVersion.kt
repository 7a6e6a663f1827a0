/*
 * Returns the message's versionString as the display controller version, with no other conversion
 * applied.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**
 * 车辆显示控制器版本
 */
internal object BleApiGdVersion : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        return it.versionString
    }
}
