// Stand-in for a heart-rate strap: a BLE sensor with the standard Heart Rate service (0x180D)
// that notifies Heart Rate Measurement (0x2A37) frames, plus a battery level.
package com.pelmenix.ebike.stubs.hrm

import android.bluetooth.BluetoothGattCharacteristic
import com.pelmenix.ebike.stubs.sensor.BleSensorPeer
import java.util.UUID

class HeartRateSensor(address: String = "C0:00:00:00:0D:01", name: String = "HRM-Strap", battery: Int = 90) :
    BleSensorPeer(address, name, {
        listOf(
            service(HEART_RATE_SERVICE, HEART_RATE_MEASUREMENT to BluetoothGattCharacteristic.PROPERTY_NOTIFY),
            batteryService(battery)
        )
    }) {

    /**
     * Sends one measurement: flags bit 0 clear with an 8-bit value, set with a 16-bit value
     * (little endian) when the rate does not fit a byte; RR intervals (1/1024 s) set bit 4.
     */
    fun measure(bpm: Int, rrIntervals: List<Int> = emptyList()) {
        val wide = bpm > 0xFF
        var flags = if (wide) 0x01 else 0x00
        if (rrIntervals.isNotEmpty()) flags = flags or 0x10
        val frame = mutableListOf(flags.toByte())
        frame += (bpm and 0xFF).toByte()
        if (wide) frame += (bpm shr 8).toByte()
        // A real notification holds 20 bytes at the default MTU, which allows 9 RR intervals
        // beside an 8-bit rate. Here any number of intervals is sent.
        rrIntervals.forEach { frame += (it and 0xFF).toByte(); frame += (it shr 8).toByte() }
        notify(HEART_RATE_SERVICE, HEART_RATE_MEASUREMENT, frame.toByteArray())
    }

    companion object {
        val HEART_RATE_SERVICE: UUID = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb")
        val HEART_RATE_MEASUREMENT: UUID = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb")
    }
}
