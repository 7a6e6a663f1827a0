/*
 * Battery-level TPMS message that inherits the empty encoding; copy builds a new instance with the
 * same level and then applies copyFrom.
 */
package com.pelmenix.ebike.ble.bluetooth.message.base

open class TpmsBatteryMessage(
    /** 电池电量 */
    var batteryLevel: Int = 0
) : TpmsBaseMessage() {

    override var name: String = "Airmax battery"

    override fun copy(): TpmsBatteryMessage {
        return TpmsBatteryMessage(batteryLevel).also {
            it.copyFrom(this)
        }
    }

    companion object {
        /**
         * Every call to default returns this one shared instance, so a change to its batteryLevel
         * is seen by all callers.
         */
        private val defaultInstance = TpmsBatteryMessage()
        val default: TpmsBatteryMessage
            get() {
                return defaultInstance
            }
    }
}
