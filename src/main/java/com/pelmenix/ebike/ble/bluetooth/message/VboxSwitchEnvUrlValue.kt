/*
 * Returns the bike message's payload as given by valueHex, without any change.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object VboxSwitchEnvUrlValue : (BikeMessage) -> Any {
    override fun invoke(p1: BikeMessage): Any = p1.valueHex
}
