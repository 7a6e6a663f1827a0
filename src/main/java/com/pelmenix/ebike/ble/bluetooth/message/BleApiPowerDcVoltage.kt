/*
 * Divides the message's long value, as a float, by 2^15, so a raw 32768 decodes to 1.0.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import kotlin.math.pow

internal object BleApiPowerDcVoltage : Function1<BikeMessage, Float> {

    override fun invoke(it: BikeMessage): Float {
        val v = it.valueLong.toFloat()
        return v / (2.0.pow(15.0).toFloat())
    }
}
