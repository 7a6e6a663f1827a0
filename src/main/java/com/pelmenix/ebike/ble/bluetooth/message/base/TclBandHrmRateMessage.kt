/*
 * Carries a TCL band heart rate plus a list of readings. toBytes always gives the same single
 * byte, and copy passes the same list instance to the new message.
 */
package com.pelmenix.ebike.ble.bluetooth.message.base

open class TclBandHrmRateMessage(var heartRate: Int = 0, var heartRates: List<*> = listOf<Int>()) : TclBandMessage() {
    companion object {
        private val DEFAULT = TclBandHrmRateMessage()
    }

    override var name: String = "TCL Band Heart Rate"

    override fun copy(): TclBandHrmRateMessage {
        val message = TclBandHrmRateMessage(this.heartRate, heartRates)
        message.copyFrom(this)
        return message
    }




    override fun toBytes(): ByteArray {
        return byteArrayOf(0x01)
    }


}
