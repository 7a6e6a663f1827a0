// Stand-in for the e-bike (a device): it advertises over Robolectric's Bluetooth LE scanner shadow and
// answers the bike protocol, as the app's BikeMessage frames it, through the GATT shadow. Values that
// the app sets stay set; reads return what was set or what the bike measures.
package com.pelmenix.ebike.stubs.bike

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.util.UUID

class StandInBike(
    val address: String = "60:6E:41:00:00:01",
    val name: String = "EBIKE-STANDIN",
) {
    companion object {
        val SERVICE: UUID = UUID.fromString("0000FF00-0000-1000-8000-00805F9B34FB")
        val NOTIFY: UUID = UUID.fromString("0000FF01-0000-1000-8000-00805F9B34FB")
        val WRITE: UUID = UUID.fromString("0000FF02-0000-1000-8000-00805F9B34FB")
        val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        /** The DC24 display's own firmware-update service and its one characteristic (notify and write). */
        val DC24_OTA: UUID = UUID.fromString("0000FF10-0000-1000-8000-00805F9B34FB")
        val DC24_OTA_CHAR: UUID = UUID.fromString("0000FF11-0000-1000-8000-00805F9B34FB")
        private const val START: Byte = 0x02
        private const val END: Byte = 0x03

        /** Message id of the firmware update command (display and motor). */
        const val OTA_SIGN = 7

        /** Starts the stand-in bike for the start command when -Dapp.bike=true. */
        @JvmStatic
        fun startForApp(): StandInBike? =
            if (System.getProperty("app.bike") == "true") StandInBike().also { it.install() } else null
    }

    /** Values by "device type:message id"; what the app wrote, or what the bike measured. */
    private val values = HashMap<String, ByteArray>()

    /** Every firmware-update frame value the app sent, in order. */
    val otaFrames = mutableListOf<ByteArray>()

    /** The firmware the motor holds after an update: the data frames (8, address(4), length(2), data) in address order. */
    val motorFirmware: ByteArray
        get() = otaFrames.filter { it.size > 7 && it[0].toInt() == 8 }.sortedBy { u16(it, 1) or (u16(it, 3) shl 16) }
            .fold(ByteArray(0)) { all, frame -> all + frame.copyOfRange(7, frame.size) }

    /** Every whole frame the app wrote. */
    val received = mutableListOf<ByteArray>()

    private var buffer = ByteArray(0)

    /** The DC24 display's update: the image's size, its packets by index, and the packets it acknowledges at a time. */
    private var dc24Size = 0
    private val dc24Packets = java.util.TreeMap<Int, ByteArray>()
    private val dc24Window = 3

    /** The firmware the DC24 display holds after an update, as it was sent. */
    var displayFirmware = ByteArray(0)
        private set
    private val main = Handler(Looper.getMainLooper())

    private val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
        addCharacteristic(
            BluetoothGattCharacteristic(
                NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ
            ).apply {
                addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE))
            })
        addCharacteristic(
            BluetoothGattCharacteristic(
                WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE
            )
        )
    }

    private val dc24Service = BluetoothGattService(DC24_OTA, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
        addCharacteristic(
            BluetoothGattCharacteristic(
                DC24_OTA_CHAR,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE
            ).apply {
                addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE))
            })
    }

    init {
        // What the bike measures before anyone sets anything.
        measure(BikeType.Battery, 0xF507, byteArrayOf(80))           // battery charge, %
        measure(BikeType.Display, 269, le(12345, 4))                  // odometer
        measure(BikeType.Display, 288, le(42, 2))                     // range left
        measure(BikeType.MC, 292, le(0, 2))                           // unit type: metric
        measure(BikeType.Display, 0xF103, byteArrayOf(0x12))          // light on, assist ECO+
        measure(BikeType.Display, 0xF104, byteArrayOf(0, 0, 0x80.toByte(), 0x3E, 80, 60, 0, 0)) // 25.0 km/h, 80 %, 60 rpm
    }

    fun measure(device: BikeType, sign: Int, value: ByteArray) {
        values[key(device, sign)] = value
    }

    fun valueOf(device: BikeType, sign: Int): ByteArray? = values[key(device, sign)]

    private fun key(device: BikeType, sign: Int) = "${device.cmd}:$sign"

    private val adapter: BluetoothAdapter
        get() = (RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    /** Switches Bluetooth on, advertises the bike and answers its GATT connections. */
    fun install() {
        val adapter = adapter
        shadowOf(adapter).setEnabled(true)
        // The rider has allowed the app to find and connect to the bike.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.BLUETOOTH_SCAN,
            android.Manifest.permission.BLUETOOTH_CONNECT,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        )
        val device = adapter.getRemoteDevice(address)
        shadowOf(device).setName(name)
        shadowOf(device).setGattConnectionInterceptor { gatt -> attach(gatt) }
        val advertised = ScanResult(device, advertisement(), -50, System.nanoTime())
        shadowOf(adapter.bluetoothLeScanner).addScanResult(advertised)
        main.post(Advertising(advertised))
    }

    /**
     * The bike keeps advertising. Robolectric's scanner shadow hands a result only to scans with a
     * filter that matches it, where Android takes an empty filter list as no filtering: scans
     * started with no filters get the advertisement here, once a second.
     */
    private inner class Advertising(private val advertised: ScanResult) : Runnable {
        override fun run() {
            shadowOf(adapter.bluetoothLeScanner).activeScans
                .filter { it.scanFilters().isNullOrEmpty() }
                .mapNotNull { it.scanCallback() }
                .forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertised) }
            main.postDelayed(this, 1000)
        }
    }

    /** Flags, the bike's service UUID and its name, as the bike advertises them. */
    private fun advertisement(): ScanRecord {
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(2, 0x01, 0x06))
        out.write(byteArrayOf(3, 0x03, 0x00, 0xFF.toByte()))
        val nameBytes = name.toByteArray()
        out.write(nameBytes.size + 1)
        out.write(0x09)
        out.write(nameBytes)
        val parse = ScanRecord::class.java.getDeclaredMethod("parseFromBytes", ByteArray::class.java)
        parse.isAccessible = true
        return parse.invoke(null, out.toByteArray()) as ScanRecord
    }

    private fun attach(gatt: BluetoothGatt) {
        val shadow = shadowOf(gatt)
        shadow.addDiscoverableService(service)
        shadow.addDiscoverableService(dc24Service)
        val notify = service.getCharacteristic(NOTIFY)
        shadow.allowCharacteristicNotification(notify)
        shadow.allowCharacteristicNotification(dc24Service.getCharacteristic(DC24_OTA_CHAR))
        val app = shadow.gattCallback
        shadow.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) = app.onConnectionStateChange(g, status, newState)
            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = app.onServicesDiscovered(g, status)
            override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(g, if (mtu > 0) mtu else 247, status)
            override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = app.onDescriptorWrite(g, d, status)
            override fun onCharacteristicRead(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) = app.onCharacteristicRead(g, c, status)
            override fun onReadRemoteRssi(g: BluetoothGatt, rssi: Int, status: Int) = app.onReadRemoteRssi(g, rssi, status)
            override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                app.onCharacteristicWrite(g, c, status)
                val written = c.value ?: return
                if (c.uuid == WRITE) main.post { answer(g, app, written) }
                if (c.uuid == DC24_OTA_CHAR) main.post { dc24(written)?.forEach { notifyDc24(g, app, it) } }
            }
        })
        main.post { shadow.notifyConnection(address) }
    }

    /** Takes the frames out of what was written and answers each one on the notify characteristic. */
    private fun answer(gatt: BluetoothGatt, app: BluetoothGattCallback, written: ByteArray) {
        buffer += written
        while (true) {
            val start = buffer.indexOf(START)
            if (start < 0) { buffer = ByteArray(0); return }
            if (buffer.size - start < 10) { buffer = buffer.copyOfRange(start, buffer.size); return }
            val len = u16(buffer, start + 5)
            val end = start + 10 + len
            if (buffer.size < end) { buffer = buffer.copyOfRange(start, buffer.size); return }
            val frame = buffer.copyOfRange(start, end)
            buffer = buffer.copyOfRange(end, buffer.size)
            if (frame.last() != END) continue
            reply(frame)?.let { out ->
                val notify = service.getCharacteristic(NOTIFY)
                notify.value = out
                app.onCharacteristicChanged(gatt, notify)
            }
        }
    }

    /**
     * The answer to one frame [02, target, sender, id, length, value, crc, 03]: the same id from the
     * target back to the sender, with the value set (when the frame carries one) or the value held.
     */
    fun reply(frame: ByteArray): ByteArray? {
        received += frame
        val target = BikeType.fromCmd(frame[1]) ?: return null
        val sender = BikeType.fromCmd(frame[2]) ?: return null
        val sign = u16(frame, 3)
        val value = frame.copyOfRange(7, frame.size - 3)
        val request = BikeMessage("", target, sender, sign, value)
        if (request.computeCrc() != u16(frame, frame.size - 3)) return null
        val answer = when {
            sign == OTA_SIGN && value.isEmpty() -> byteArrayOf(0)      // in boot, ready
            sign == OTA_SIGN -> { otaFrames += value; byteArrayOf(2) } // command or data accepted
            value.isNotEmpty() -> value.also { values[key(target, sign)] = it }
            else -> values[key(target, sign)] ?: ByteArray(0)
        }
        return BikeMessage("", sender, target, sign, answer).toBytes()
    }

    /**
     * One frame of the DC24 display's update [command..., checksum]: F1 01 size(4) starts it (answered with
     * the window, the packets acknowledged at a time), F2 index(2) data carries a packet (acknowledged with
     * the index at the end of each window and of the image); once the whole image is in, F3 reports it done.
     */
    fun dc24(frame: ByteArray): List<ByteArray>? {
        if (frame.size < 2 || dc24Sum(frame.copyOf(frame.size - 1)) != frame.last()) return null
        val out = mutableListOf<ByteArray>()
        when (frame[0]) {
            0xF1.toByte() -> {
                dc24Size = u16(frame, 2) or (u16(frame, 4) shl 16)
                dc24Packets.clear()
                out += byteArrayOf(0xFC.toByte(), 0xF1.toByte(), 0, 0, dc24Window.toByte())
            }
            0xF2.toByte() -> {
                val index = u16(frame, 1)
                dc24Packets[index] = frame.copyOfRange(3, frame.size - 1)
                val received = dc24Packets.values.sumOf { it.size }
                if ((index + 1) % dc24Window == 0 || received >= dc24Size) out += byteArrayOf(0xFC.toByte(), 0xF2.toByte(), 0) + le(index, 2)
                if (received >= dc24Size) {
                    displayFirmware = dc24Packets.values.fold(ByteArray(0)) { all, part -> all + part }
                    out += byteArrayOf(0xF3.toByte(), 1, 0)
                }
            }
        }
        return out.map { it + dc24Sum(it) }
    }

    private fun dc24Sum(bytes: ByteArray) = (bytes.sumOf { it.toInt() } and 0xFF).toByte()

    private fun notifyDc24(gatt: BluetoothGatt, app: BluetoothGattCallback, value: ByteArray) {
        val c = dc24Service.getCharacteristic(DC24_OTA_CHAR)
        c.value = value
        app.onCharacteristicChanged(gatt, c)
    }

    private fun u16(b: ByteArray, at: Int) = (b[at].toInt() and 0xFF) or ((b[at + 1].toInt() and 0xFF) shl 8)

    private fun le(v: Int, size: Int) = ByteArray(size) { (v shr (8 * it)).toByte() }
}
