/*
 * Carries a current heart rate and a list of readings. It always encodes as the single byte 1, so
 * its key is "01" whatever the readings are.
 */
package com.pelmenix.ebike.ble.bluetooth.message.base

/**
 * Heart rate measurement.
 */
open class HrmRateMessage(
    var heartRate: Int = 0,
    var heartRates: List<Int> = emptyList()
) : HrmMessage() {

    override var name = "Heart Rate"

    override fun copy(): HrmRateMessage {
        // The copy shares the same heartRates list object.
        return HrmRateMessage(heartRate, heartRates).also { it.copyFrom(this) }
    }

    override fun toBytes(): ByteArray {
        return byteArrayOf(1)
    }

    companion object {
        val default = HrmRateMessage()
    }
}
