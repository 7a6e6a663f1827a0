/*
 * Abstract base for one BLE device connection: subclasses supply the lifecycle (start, success,
 * timeOut, error, disconnect, close) and data transfer, while the base holds the shared state
 * (device, open GATT, MTU, last error code, connection state) and derives address, device type and
 * the connecting flag from it. readData is the one concrete operation: it checks readiness and the
 * GATT, resolves the characteristic through the device type's bleCall lookup, then starts a GATT
 * read.
 */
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
    open var device: BleDevice,
    open var isToScan: Boolean,
    open var maxReConnect: Int,
    open val connectTimeout: Long,
    open var connectCallback: ((BaseImplBleService?, Throwable?) -> Unit)?) {
    abstract val bluetoothType: BluetoothType

    /**
     * 正在主动断开（断开结束前为 true，结束后唤醒等待的连接）
     */
    open var isDisconnecting = false

    /**
     * 断开中的标记：为 true 时 [isServiceReady] 为 false，不再收发消息
     */
    open var isDisconnectRequested = false

    /**
     * 蓝牙地址
     */
    val address: String get() = device.address

    /**
     * Open, so a subclass override also changes isBike and the characteristic lookup in readData.
     */
    open val deviceType: DeviceType
        get() = device.deviceType
    /**
     * 等于[DeviceType.BIKE]
     */
    val isBike: Boolean get() = DeviceType.BIKE == deviceType

    /**
     * 是否已连接并且服务就绪（可以收发消息）
     */
    abstract fun isServiceReady(): Boolean

    /**
     * 正在连接中
     */
    val isConnecting: Boolean get() = connectState == BleConnectState.CONNECT_PROCESS

    /**
     * 蓝牙设备gatt
     */
    open var gatt: BluetoothGatt? = null

    open var mtu: Int? = null
    open var lastErrorCode: Int? = null
    /**
     * Starts at CONNECT_INIT; isConnecting is true only while this equals CONNECT_PROCESS.
     */
    open var connectState: BleConnectState = BleConnectState.CONNECT_INIT

    /** 开始连接（需要时先扫描） */
    abstract fun start()

    abstract fun disconnect()

    abstract fun close(isPeiduiCancel: Boolean = false)

    /** 连接成功 */
    abstract fun success()

    /** 连接超时 */
    abstract fun timeOut()

    /** 连接出错 */
    abstract fun error(throwable: Throwable)

    /** 复位连接状态 */
    abstract fun onConnectReset()

    /** 连接已结束（断开、出错或超时） */
    abstract fun isConnectEnded(): Boolean

    /** 读信号强度 */
    abstract fun readRssi(): Int?

    abstract fun sendData(
        data: ByteArray,
        seviceUUID: UUID? = null,
        uuid: UUID? = null
    ): Boolean

    abstract fun enableNotify(seviceUUID: UUID, uuid: UUID): Boolean

    /**
     * 读特征（回复经读回调送到消息队列）
     */
    fun readData(seviceUUID: UUID? = null, uuid: UUID? = null): Boolean {
        // Readiness is checked before any GATT access, so a connection that is not ready returns
        // false without touching the GATT.
        if (!isServiceReady()) return false
        val g = gatt ?: return false
        // Null service or characteristic UUIDs are passed through to the lookup; a null result
        // returns false.
        val c = deviceType.bleCall.findCharacteristic(this, true, seviceUUID, uuid) ?: return false
        // True only means the read was started; the value arrives later through the GATT read
        // callback.
        return g.readCharacteristic(c)
    }
}
