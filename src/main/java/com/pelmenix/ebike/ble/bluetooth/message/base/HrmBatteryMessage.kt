/*
 * Carries a heart-rate monitor battery level. It always encodes as the single byte 2, so its key
 * is "02" whatever batteryLevel holds.
 */
package com.pelmenix.ebike.ble.bluetooth.message.base

/**
 * HRM battery level.
 */
open class HrmBatteryMessage(var batteryLevel: Int = 0) : HrmMessage() {

    override var name = "HRM battery"

    override fun copy(): HrmBatteryMessage {
        // copyFrom then brings over the inherited state, including the name.
        return HrmBatteryMessage(batteryLevel).also { it.copyFrom(this) }
    }

    override fun toBytes(): ByteArray {
        return byteArrayOf(2)
    }

    companion object {
        private val default: HrmBatteryMessage = HrmBatteryMessage()
    }
}
