/*
 * Models a TCL band battery message whose battery level is held only in the object; its encoded
 * form is one fixed byte that does not depend on the level.
 */
package com.pelmenix.ebike.ble.bluetooth.message.base

open class TclBandBatteryMessage(var batteryLevel: Int = 0, ) : TclBandMessage() {
    companion object {
        private val DEFAULT = TclBandBatteryMessage()
    }



    override var name: String = "TCL Band HRM battery"

    override fun copy(): TclBandBatteryMessage {
        val message = TclBandBatteryMessage(batteryLevel)
        message.copyFrom(this)
        return message
    }

    override fun toBytes(): ByteArray {
        return byteArrayOf(0x02)
    }


}
