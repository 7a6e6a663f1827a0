package com.pelmenix.ebike.ble.bluetooth.message.base

/**
 * The heart-rate list is typed as List<*>, so it accepts elements of any type.
 */
open class TclBandHrmRateMessage(private var heartRate: Int = 0, private var heartRates: List<*> = listOf<Int>()) : TclBandMessage() {
    companion object {
        private val DEFAULT = TclBandHrmRateMessage()
    }

    override var title: String = "TCL Band Heart Rate"

    override fun copy(): TclBandHrmRateMessage {
        // The copy shares the same heart-rate list reference rather than copying the list.
        val message = TclBandHrmRateMessage(this.heartRate, heartRates)
        message.copyFrom(this)
        return message
    }

     fun setHeartRates(heartRates: List<*>) {
     this.heartRates = heartRates
    }



    /**
     * The encoded request is always the single byte 0x01.
     */
    override fun encode(): ByteArray {
        return byteArrayOf(0x01)
    }

    fun setHeartRate(heartRate: Int) {
        this.heartRate = heartRate
    }

}
