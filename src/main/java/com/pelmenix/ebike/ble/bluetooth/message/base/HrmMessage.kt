/*
 * Marks every heart-rate monitor message with DeviceType.HRM and leaves the encoding to
 * subclasses.
 */
package com.pelmenix.ebike.ble.bluetooth.message.base

import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType

abstract class HrmMessage : AbsMessage() {
    override val type: DeviceType = DeviceType.HRM
}
