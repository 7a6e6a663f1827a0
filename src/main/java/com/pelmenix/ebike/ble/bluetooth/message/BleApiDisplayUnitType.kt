/*
 * Resolves the display unit type by passing the message's valueInt to
 * BikeUnitType.fromValueOrDefault and returning that entry as Any.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.enumm.BikeUnitType
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**
 * 公英制
 */
internal object BleApiDisplayUnitType : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        return BikeUnitType.fromValueOrDefault(it.valueInt)
    }
}
