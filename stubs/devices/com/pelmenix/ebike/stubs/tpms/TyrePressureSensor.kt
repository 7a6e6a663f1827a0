// Stand-in for a tyre-pressure sensor: a BLE sensor with the vendor TPMS service that notifies
// value frames as the app reads them (command 0x02, pressure in 1/1000 bar in bytes 2-3 and
// temperature in 1/100 °C in bytes 4-5, little endian, then a status byte: 1 below, 2 above the
// alert limits the app wrote), plus a battery level that the app reads and a test may change.
package com.pelmenix.ebike.stubs.tpms

import android.bluetooth.BluetoothGattCharacteristic
import com.pelmenix.ebike.stubs.sensor.BleSensorPeer
import java.util.UUID
import kotlin.math.roundToInt

class TyrePressureSensor(address: String = "C0:00:00:00:7F:01", name: String = "TPMS-F", battery: Int = 80) :
    BleSensorPeer(address, name, {
        listOf(
            service(
                TPMS_SERVICE,
                TPMS_NOTIFY to BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                TPMS_WRITE to (BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_READ)
            ),
            batteryService(battery)
        )
    }) {

    /** Battery level (%) held in the Battery Level characteristic, which the app reads. */
    var battery: Int = battery
        set(value) {
            field = value
            // A standard Battery Level runs 0–100 %, but any value is taken here and cut to a
            // byte, so 300 gives 44. Also, although the characteristic has notify, a change is
            // only held for reads and is not notified.
            hold(BATTERY_LEVEL, byteArrayOf(value.toByte()))
        }

    /** Alert limits (bar) the app set with its 0x10 / 0x11 frames; null until set. */
    @Volatile var minimum: Float? = null
        private set
    @Volatile var maximum: Float? = null
        private set

    /** Alert frames: command, 0x01, limit x 1000 (2 bytes, little endian), 0x00. */
    override fun onWrite(characteristic: UUID, value: ByteArray) {
        if (characteristic != TPMS_WRITE || value.size < 4) return
        val limit = ((value[2].toInt() and 0xFF) or ((value[3].toInt() and 0xFF) shl 8)) / 1000f
        when (value[0]) {
            ALERT_MIN -> minimum = limit
            ALERT_MAX -> maximum = limit
        }
    }

    /** The sensor's own verdict: 1 below the minimum, 2 above the maximum, else 0. */
    fun status(pressureBar: Float): Int = when {
        minimum?.let { pressureBar < it } == true -> 1
        maximum?.let { pressureBar > it } == true -> 2
        else -> 0
    }

    /** Sends one reading: pressure in bar, temperature in °C, status byte. */
    fun reading(pressureBar: Float, celsius: Float = 25f, status: Int = status(pressureBar)) {
        val p = (pressureBar * 1000).roundToInt()
        val t = (celsius * 100).roundToInt()
        notify(
            TPMS_SERVICE, TPMS_NOTIFY,
            byteArrayOf(VALUE, 0, (p and 0xFF).toByte(), (p shr 8).toByte(), (t and 0xFF).toByte(), (t shr 8).toByte(), status.toByte())
        )
    }

    companion object {
        const val VALUE: Byte = 0x02
        const val ALERT_MIN: Byte = 0x10
        const val ALERT_MAX: Byte = 0x11
        val TPMS_SERVICE: UUID = UUID.fromString("02b30001-9305-beed-c654-5327958c4cfe")
        val TPMS_NOTIFY: UUID = UUID.fromString("02b30002-9305-beed-c654-5327958c4cfe")
        val TPMS_WRITE: UUID = UUID.fromString("02b30003-9305-beed-c654-5327958c4cfe")
    }
}
