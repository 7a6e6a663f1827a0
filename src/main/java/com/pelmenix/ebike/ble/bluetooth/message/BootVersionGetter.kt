/*
 * Returns the message's versionString as is, instead of a raw numeric or hex value.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object BootVersionGetter : (BikeMessage) -> Any? {
    override fun invoke(message: BikeMessage) = message.versionString
}
