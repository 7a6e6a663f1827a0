// Stand-in for a BLE sensor under Robolectric's Bluetooth shadows: found by LE scans, serves its
// GATT services to the app's connection and pushes notifications on its characteristics.
package com.pelmenix.ebike.stubs.sensor

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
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
    /** Values set with [hold], by characteristic, kept for later connections too. */
    private val held = java.util.concurrent.ConcurrentHashMap<UUID, ByteArray>()

    /** The values the app wrote to this sensor, in order. */
    val written = CopyOnWriteArrayList<ByteArray>()

    init {
        val shadowDevice = Shadow.extract<ShadowBluetoothDevice>(device)
        shadowDevice.setName(name)
        shadowDevice.setGattConnectionInterceptor { gatt ->
            val shadowGatt = Shadow.extract<ShadowBluetoothGatt>(gatt)
            services().forEach { service ->
                service.characteristics.forEach { c -> held[c.uuid]?.let { c.value = it } }
                shadowGatt.addDiscoverableService(service)
                service.characteristics
                    .filter { it.properties and (BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0 }
                    .forEach { shadowGatt.allowCharacteristicNotification(it) }
            }
            gatts += gatt
            // The connection completes after connectGatt returns, as on a phone; the app's callback
            // is wrapped so that this sensor sees what the app writes.
            Handler(Looper.getMainLooper()).post {
                shadowGatt.gattCallback?.let { shadowGatt.setGattCallback(WriteTap(it)) }
                shadowDevice.simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
            }
        }
    }

    /** Called for every value the app writes to one of this sensor's characteristics. */
    protected open fun onWrite(characteristic: UUID, value: ByteArray) {}

    /** Forwards every callback to the app's own and records its writes. */
    private inner class WriteTap(private val app: BluetoothGattCallback) : BluetoothGattCallback() {
        /**
         * onPhyUpdate, onPhyRead, onReliableWriteCompleted and onServiceChanged are not forwarded.
         * Once the callback is wrapped, the app's overrides of them never run, unlike on a phone.
         */
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) = app.onConnectionStateChange(gatt, status, newState)
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)
        @Deprecated("Deprecated in Java")
        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) =
            app.onCharacteristicRead(gatt, characteristic, status)
        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            val value = characteristic.value ?: ByteArray(0)
            written += value
            onWrite(characteristic.uuid, value)
            app.onCharacteristicWrite(gatt, characteristic, status)
        }
        @Deprecated("Deprecated in Java")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) =
            app.onCharacteristicChanged(gatt, characteristic)
        @Deprecated("Deprecated in Java")
        override fun onDescriptorRead(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) = app.onDescriptorRead(gatt, descriptor, status)
        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) = app.onDescriptorWrite(gatt, descriptor, status)
        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(gatt, mtu, status)
        override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) = app.onReadRemoteRssi(gatt, rssi, status)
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
        // A phone reports a link lost out of range with status 8 (connection timeout), not the
        // GATT_SUCCESS passed here.
        Shadow.extract<ShadowBluetoothDevice>(device)
            .simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED)
    }

    val isConnected: Boolean get() = gatts.any { Shadow.extract<ShadowBluetoothGatt>(it).isConnected }

    /** Sends [value] as a notification of [characteristic] on every open connection. */
    fun notify(service: UUID, characteristic: UUID, value: ByteArray) {
        // A real GATT server notifies only clients that turned notifications on by writing the CCC
        // descriptor. This sends on every connection whether or not the app did.
        gatts.forEach { gatt ->
            val shadowGatt = Shadow.extract<ShadowBluetoothGatt>(gatt)
            val target = gatt.getService(service)?.getCharacteristic(characteristic) ?: return@forEach
            target.value = value
            shadowGatt.gattCallback?.onCharacteristicChanged(gatt, target)
        }
    }

    /** Holds [value] in [characteristic]: what the app reads from it, on every connection. */
    fun hold(characteristic: UUID, value: ByteArray) {
        held[characteristic] = value
        gatts.forEach { gatt -> gatt.services.forEach { it.getCharacteristic(characteristic)?.value = value } }
    }

    private fun scanRecord(uuids: List<UUID>): ScanRecord {
        val nameBytes = name.toByteArray()
        val short = uuids.filter { it.toString().endsWith("-0000-1000-8000-00805f9b34fb") }
        val bytes = mutableListOf<Byte>()
        // A legacy advertisement holds at most 31 bytes, but this record has no limit. For
        // TyrePressureSensor, flags (3), name "TPMS-F" (8), the 16-bit battery UUID (4) and the
        // 128-bit TPMS UUID (18) make 33 bytes.
        bytes += listOf(2, 0x01, 0x06).map { it.toByte() }
        bytes += (nameBytes.size + 1).toByte(); bytes += 0x09; bytes += nameBytes.toList()
        if (short.isNotEmpty()) {
            bytes += (short.size * 2 + 1).toByte(); bytes += 0x03
            short.forEach {
                val v = it.toString().substring(4, 8).toInt(16)
                bytes += (v and 0xFF).toByte(); bytes += (v shr 8).toByte()
            }
        }
        // Vendor services are advertised as full 128-bit UUIDs (little endian).
        (uuids - short.toSet()).forEach { uuid ->
            bytes += 17.toByte(); bytes += 0x07
            val buffer = java.nio.ByteBuffer.allocate(16).putLong(uuid.mostSignificantBits).putLong(uuid.leastSignificantBits)
            bytes += buffer.array().reversed()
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
