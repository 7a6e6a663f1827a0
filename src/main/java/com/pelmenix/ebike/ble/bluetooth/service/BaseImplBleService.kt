package com.pelmenix.ebike.ble.bluetooth.service

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt

import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.enumm.BleConnectState
import com.pelmenix.ebike.ble.bluetooth.enumm.BluetoothType
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType

import java.util.UUID

/**
 * BLE 蓝牙服务基类
 */
abstract class BaseImplBleService(
    private val adapter: BluetoothAdapter,
    private var device: BleDevice,
    private var isToScan: Boolean,
    private var maxReConnect: Int,
    private val timeOut: Long,
    private var connectResult: ((BleDevice, Boolean) -> Unit)?) {
    abstract val bluetoothType: BluetoothType
    /**
     * 当前是否连接
     */
    open var connected = false

    /**
     * 当前是否正在连接中
     */
    open var connecting = false

    abstract var ready: Boolean


    /**
     * 当前实例是否初始化
     */
    private val initialized = true

    /**
     * 蓝牙地址
     */
    val address: String get() = getDevice().address

    /**
     * Open so a subclass can override; by default it reads the type from the current device, so it
     * follows any device passed to setDevice.
     */
    open val deviceType: DeviceType
        get() = getDevice().deviceType
    /**
     * 等于[DeviceType.BIKE]
     */
    val isBike: Boolean get() = DeviceType.BIKE == deviceType

    /**
     * 是否是自动连接
     */
    abstract fun isAutoConnect(): Boolean

    /**
     * 蓝牙设备gatt
     */
    open var gatt: BluetoothGatt? = null

    open var mtu: Int? = null
    open var lastErrorCode: Int? = null
    /**
     * Starts at CONNECT_INIT before any connect call.
     */
    open var connectState:BleConnectState = BleConnectState.CONNECT_INIT

    abstract fun connect()

    abstract fun disconnect()

    /**
     * isPeiduiCancel defaults to false.
     */
    abstract fun close(isPeiduiCancel: Boolean = false)

    /**
     * Both UUIDs default to null; the return value reports whether the write was accepted.
     */
    abstract fun sendData(
        data: ByteArray,
        seviceUUID: UUID? = null,
        uuid: UUID? = null
    ): Boolean

    abstract fun enableNotify(seviceUUID: UUID, uuid: UUID): Boolean

    /**
     * 连接回调
     */
    abstract fun getConnectCallback(): ((BleDevice, Boolean) -> Unit)?

    abstract fun setConnectCallback(connectCallback: ((BleDevice, Boolean) -> Unit)?)

    /**
     * address, deviceType and isBike all read through this getter, not the constructor field, so
     * subclasses control which device they reflect.
     */
    abstract fun getDevice(): BleDevice

    abstract fun setDevice(device: BleDevice)
    abstract fun setMaxReconnectCount(count:Int)
}
