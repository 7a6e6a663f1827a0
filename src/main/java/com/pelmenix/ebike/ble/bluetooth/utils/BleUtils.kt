/*
 * Provides helpers over the platform Bluetooth API: adapter lookup, permission requests routed
 * through BleConfig, and GATT characteristic read and notify setup. It also makes a one-time
 * automatic enable request, which shares the isAutoOpenRequested flag with openBleSuspend.
 * Top-level functions report the GATT connection state and clear the service cache.
 */
package com.pelmenix.ebike.ble.bluetooth.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.ble.BleConfig
import com.pelmenix.ebike.ble.bluetooth.BleManager
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.UUID
import kotlin.coroutines.resume

/**
 * 蓝牙工具：适配器、权限、打开蓝牙、特征的读写和通知
 */
@SuppressLint("MissingPermission")
object BleUtils {

    /** 客户端特征配置描述符（打开通知用） */
    val CLIENT_CHARACTERISTIC_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    /**
     * 本次是否已经自动请求过打开蓝牙（每次只自动请求一次）
     */
    @JvmStatic
    var isAutoOpenRequested = false

    fun getAdapter(): BluetoothAdapter? =
        (BleManager.context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter

    /**
     * 蓝牙是否打开
     * @param request 没有打开时是否请求打开（只请求一次）
     */
    fun isBleEnabled(request: Boolean = false): Boolean {
        val enabled = getAdapter()?.isEnabled == true
        // Nothing in this object clears isAutoOpenRequested. After the first automatic request,
        // later calls with request = true only report the state, while openBleSuspend(force =
        // true) still asks.
        if (!enabled && request && !isAutoOpenRequested) {
            isAutoOpenRequested = true
            // Passes no result callback, so the user's choice is not reported back here.
            BleConfig.requestEnable(null)
        }
        return enabled
    }

    /**
     * 打开蓝牙，挂起到用户选择之后
     * @param force 为 true 时不管之前是否请求过都会请求
     * @return 蓝牙是否打开了
     */
    suspend fun openBleSuspend(force: Boolean = false): Boolean {
        // Called without request, so this check never triggers the automatic request itself.
        if (isBleEnabled()) return true
        // Without force, any earlier request, automatic or not, makes this return false without
        // asking again.
        if (!force && isAutoOpenRequested) return false
        isAutoOpenRequested = true
        // Suspends until the host's enable callback answers; with no handler installed, BleConfig
        // answers false at once. A result arriving after cancellation is dropped by the isActive
        // check.
        return suspendCancellableCoroutine { cont ->
            BleConfig.requestEnable { ok -> if (cont.isActive) cont.resume(ok) }
        }
    }

    /**
     * 请求扫描需要的权限（以及定位）然后回调是否可以扫描
     */
    fun requestPermission(result: (Boolean) -> Unit) {
        // Type 1 marks a scan request. A grant still depends on GPS, so below API 31 with location
        // off this reports false.
        BleConfig.requestPermission(BleConfig.scanPermissions(), 1, { result(false) }) {
            result(BleConfig.isGpsReady())
        }
    }

    /**
     * 请求连接需要的权限
     */
    fun requestConnectPermission(result: (Boolean) -> Unit) {
        // Type 2 marks a connect request; below API 31 the list is empty, so success runs
        // immediately.
        BleConfig.requestPermission(BleConfig.connectPermissions(), 2, { result(false) }) {
            result(true)
        }
    }

    /**
     * getRemoteDevice throws IllegalArgumentException for a malformed address, and runCatching
     * turns that into null.
     */
    fun getRemoteDevice(address: String): BluetoothDevice? =
        runCatching { getAdapter()?.getRemoteDevice(address) }.getOrNull()

    fun findCharacteristic(gatt: BluetoothGatt, serviceUUID: UUID?, uuid: UUID?): BluetoothGattCharacteristic? {
        // Either UUID being null means no lookup and a null result.
        if (serviceUUID == null || uuid == null) return null
        return gatt.getService(serviceUUID)?.getCharacteristic(uuid)
    }

    fun readCharacteristic(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic): Boolean =
        gatt.readCharacteristic(characteristic)

    /**
     * 打开或关闭特征的通知（本地和远端描述符）
     */
    fun setCharacteristicNotify(gatt: BluetoothGatt, enable: Boolean, characteristic: BluetoothGattCharacteristic): Boolean {
        // The local notification flag is set first; if that fails, no descriptor write is
        // attempted.
        if (!gatt.setCharacteristicNotification(characteristic, enable)) return false
        // A characteristic without the client configuration descriptor counts as success after the
        // local change alone.
        val descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG) ?: return true
        descriptor.value = if (enable) BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        else BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
        // The result only says whether the write started; completion arrives later through the
        // Gatt callback.
        return gatt.writeDescriptor(descriptor)
    }

    fun logServices(gatt: BluetoothGatt) {
        // Skips building the text when debug logging is off.
        if (!BleManager.isDebug) return
        val text = buildString {
            append("蓝牙服务 ").append(gatt.device?.address)
            gatt.services?.forEach { s ->
                append("\n service ").append(s.uuid)
                s.characteristics?.forEach { c -> append("\n   characteristic ").append(c.uuid).append(" properties=").append(c.properties) }
            }
        }
        LogUtils.d(text)
    }
}

/**
 * Gatt 是否是断开状态
 */
@SuppressLint("MissingPermission")
fun isGattDisconnected(gatt: BluetoothGatt?): Boolean {
    // A null gatt, or a missing BluetoothManager on the next line, counts as disconnected.
    val device = gatt?.device ?: return true
    val manager = BleManager.context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager ?: return true
    // Asks the system for the device's GATT state instead of trusting a flag, so STATE_CONNECTING
    // also counts as disconnected.
    return manager.getConnectionState(device, BluetoothProfile.GATT) != BluetoothProfile.STATE_CONNECTED
}

/**
 * 清掉系统缓存的服务（下次连接重新发现服务）
 */
fun refreshGattCache(gatt: BluetoothGatt): Boolean = gatt.refreshGatt()
