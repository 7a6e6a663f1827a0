/*
 * Describes one Bluetooth device built from a scan result, a device object or a saved address, and
 * fills in whichever of device, address and name is missing from the others. Its type comes from
 * DeviceType filters unless one is given. Its manufacturer data comes from the scan record or the
 * saved string, and type together with the VBox flag decides whether it is displayed.
 */
package com.pelmenix.ebike.ble.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils
import java.io.Serializable
import java.util.UUID

/**
 * Ble设备
 */
@SuppressLint("MissingPermission")
data class BleDevice(
    @Transient
    private var dev: BluetoothDevice? = null,
    private var type: DeviceType? = null,
    private var addr: String = "",
    @Transient
    private var scanResult: ScanResult? = null,
    private var manuData: String? = null
) : Serializable {
    var name: String = ""
        private set

    /**
     * Starts as the given type or BIKE; initDevType overwrites it only when the filters recognise
     * the device.
     */
    var deviceType: DeviceType = type ?: DeviceType.BIKE
        private set

    var manufacturerData: String?
        private set

    var isVBox: Boolean
        private set

    /**
     * Runs after the property initialisers above, so name is still empty and deviceType already
     * holds its default when fillMissingFields runs.
     */
    init {
        fillMissingFields()
        // 0x59: manufacturer id of the advertised data
        manufacturerData =
            (scanResult?.scanRecord?.getManufacturerSpecificData(89)
                ?.let { HexUtils.bytesToHexString(it, false, false) }) ?: ""
        // A scan record without data for that id leaves an empty string, which is replaced by the
        // saved manuData, possibly null.
        if (manufacturerData?.isEmpty() == true) manufacturerData = manuData
        // Matching is case-insensitive, on both the manufacturer string and the device name.
        isVBox = manufacturerData?.uppercase()?.contains("VBOX") == true
                || manufacturerData?.uppercase()?.contains("IOT") == true
                || getDevice()?.name?.uppercase()?.contains("VBOX") == true
                || getDevice()?.name?.uppercase()?.contains("IOT") == true
    }

    private fun fillMissingFields() {
        if (dev == null) {
            // The scan result's device wins; an address alone is resolved through BleUtils, and
            // with neither dev stays null.
            dev = scanResult?.device ?: if (addr.isNotEmpty()) BleUtils.getRemoteDevice(addr) else null
        }
        if (addr.isEmpty()) {
            addr = dev?.address ?: ""
        }
        if (name.isEmpty()) {
            val devName = dev?.name ?: ""
            if (devName.isNotEmpty()) {
                name = devName
            }
        }
        initDevType()
    }

    private fun initDevType() {
        // A type given by the caller stays (the OTHER filter matches every device, so detection
        // would replace it); otherwise the filters pick it, and BIKE is kept when none matches.
        if (type != null) return
        DeviceType.fromDevice(this)?.let {
            type = it
            deviceType = it
        }
    }


    /**
     * Refills fields on every call, so a copy restored by Java deserialization, with transient dev
     * and scanResult null, can regain its device from addr.
     */
    fun getDevice(): BluetoothDevice? {
        fillMissingFields()
        return dev
    }


    /**
     * 是否包括指定的服务
     */
    fun hasService(vararg uuid: UUID): Boolean {
        // True when any advertised service UUID equals any requested one; false without a scan
        // record.
        return getScanRes()?.scanRecord?.serviceUuids?.find {
            uuid.any { item ->
                return@any item == it.uuid
            }
        } != null
    }

    /**
     * 是否包括指定的服务
     */
    fun hasService(uuid: List<UUID>): Boolean {
        return getScanRes()?.scanRecord?.serviceUuids?.find { uuid.contains(it.uuid) } != null
    }

    val address: String get() {
        var r = addr
        if (r.isEmpty()) {
            r = getDevice()?.address ?: ""
        }
        return r
    }

    val deviceRequest: BluetoothDevice get() {
        // Throws NullPointerException when no device can be resolved.
        return getDevice()!!
    }

    val rssi: Int?
        get() = scanResult?.rssi

    /**
     * 过滤器认出的设备类型，没有认出时为 null
     */
    fun getDeviceTypeOrNull(): DeviceType? = type

    fun getScanRes(): ScanResult? {
        return scanResult
    }

    /**
     * Compares only constructor fields; name, deviceType, manufacturerData and isVBox are not
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BleDevice) return false

        if (dev != other.dev) return false
        if (type != other.type) return false
        if (addr != other.addr) return false
        if (scanResult != other.scanResult) return false
        if (manuData != other.manuData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dev?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + addr.hashCode()
        result = 31 * result + (scanResult?.hashCode() ?: 0)
        result = 31 * result + (manuData?.hashCode() ?: 0)
        return result
    }

    /**
     * 扫描的设备是否显示
     */
    fun isDisplay(): Boolean {
        // Uses the recognised type, so a device no filter matched is hidden even though deviceType
        // reports BIKE.
        return !isVBox && type == DeviceType.BIKE
    }
}
