// Stand-in for a BLE sensor under Robolectric's Bluetooth shadows: found by LE scans, serves its
// GATT services to the app's connection and pushes notifications on its characteristics.
package com.pelmenix.ebike.stubs.sensor

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.Handler
import android.os.Looper
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowBluetoothLeScanner
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

open class BleSensorPeer(
    val address: String,
    val name: String,
    private val services: () -> List<BluetoothGattService>
) {
    val device: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
    private val gatts = CopyOnWriteArrayList<BluetoothGatt>()

    /** The values the app wrote to this sensor, in order. */
    val written = CopyOnWriteArrayList<ByteArray>()

    init {
        val shadowDevice = Shadow.extract<ShadowBluetoothDevice>(device)
        shadowDevice.setName(name)
        shadowDevice.setGattConnectionInterceptor { gatt ->
            val shadowGatt = Shadow.extract<ShadowBluetoothGatt>(gatt)
            services().forEach { shadowGatt.addDiscoverableService(it) }
            gatts += gatt
            // The connection completes after connectGatt returns, as on a phone.
            Handler(Looper.getMainLooper()).post {
                shadowDevice.simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
            }
        }
    }

    /** Reports this sensor to every running LE scan. */
    fun advertise(rssi: Int = -50) {
        val scanner = BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner
        val uuids = services().map { it.uuid }
        Shadow.extract<ShadowBluetoothLeScanner>(scanner)
            .addScanResult(ScanResult(device, scanRecord(uuids), rssi, System.nanoTime()))
    }

    /** Drops the link as if the sensor went out of range. */
    fun disconnect() {
        Shadow.extract<ShadowBluetoothDevice>(device)
            .simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED)
    }

    val isConnected: Boolean get() = gatts.any { Shadow.extract<ShadowBluetoothGatt>(it).isConnected }

    /** Sends [value] as a notification of [characteristic] on every open connection. */
    fun notify(service: UUID, characteristic: UUID, value: ByteArray) {
        gatts.forEach { gatt ->
            val shadowGatt = Shadow.extract<ShadowBluetoothGatt>(gatt)
            val target = gatt.getService(service)?.getCharacteristic(characteristic) ?: return@forEach
            target.value = value
            shadowGatt.gattCallback?.onCharacteristicChanged(gatt, target)
            shadowGatt.latestWrittenBytes?.let { written += it }
        }
    }

    private fun scanRecord(uuids: List<UUID>): ScanRecord {
        val nameBytes = name.toByteArray()
        val short = uuids.filter { it.toString().endsWith("-0000-1000-8000-00805f9b34fb") }
        val bytes = mutableListOf<Byte>()
        bytes += listOf(2, 0x01, 0x06).map { it.toByte() }
        bytes += (nameBytes.size + 1).toByte(); bytes += 0x09; bytes += nameBytes.toList()
        if (short.isNotEmpty()) {
            bytes += (short.size * 2 + 1).toByte(); bytes += 0x03
            short.forEach {
                val v = it.toString().substring(4, 8).toInt(16)
                bytes += (v and 0xFF).toByte(); bytes += (v shr 8).toByte()
            }
        }
        val parse = ScanRecord::class.java.getDeclaredMethod("parseFromBytes", ByteArray::class.java)
        parse.isAccessible = true
        return parse.invoke(null, bytes.toByteArray()) as ScanRecord
    }

    companion object {
        val CCC: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        val BATTERY_SERVICE: UUID = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb")
        val BATTERY_LEVEL: UUID = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb")

        fun service(uuid: UUID, vararg characteristics: Pair<UUID, Int>): BluetoothGattService =
            BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
                characteristics.forEach { (id, properties) ->
                    addCharacteristic(
                        BluetoothGattCharacteristic(id, properties,
                            BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE).apply {
                            addDescriptor(BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE))
                        }
                    )
                }
            }

        fun batteryService(level: Int): BluetoothGattService =
            service(BATTERY_SERVICE, BATTERY_LEVEL to (BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_NOTIFY)).apply {
                getCharacteristic(BATTERY_LEVEL).value = byteArrayOf(level.toByte())
            }
    }
}
