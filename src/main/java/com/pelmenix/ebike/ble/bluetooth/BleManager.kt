/*
 * Acts as a singleton front for the per-address client pool. Connection queries delegate to
 * BleClientPool, connect records the bike address in BleConfig and asks BleClientFactory for a
 * client, and send and read look up a client by type or address before writing. Building the
 * instance registers a receiver that relays adapter on/off and bond changes to BleCommonLiveData,
 * so the first get() both creates the manager and starts listening.
 */
package com.pelmenix.ebike.ble.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.welranor.utils.AppUtils
import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.ble.BleConfig
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.ble.bluetooth.message.BleHandle
import com.pelmenix.ebike.ble.bluetooth.message.base.IMessage
import com.pelmenix.ebike.ble.bluetooth.service.BaseImplBleService
import com.pelmenix.ebike.ble.bluetooth.service.BleClientFactory
import com.pelmenix.ebike.ble.bluetooth.service.BleClientPool
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.UUID
import kotlin.coroutines.resume

/**
 * 蓝牙管理：连接、断开、连接状态和消息收发的入口。
 *
 * 连接的客户端放在 [BleClientPool]，按地址一个；消息经 [BleHandle] 的队列发到这里再写到对应类型的客户端。
 */
@SuppressLint("MissingPermission")
class BleManager private constructor() {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to get() build the
         * manager and register the receiver only once.
         */
        private val instanceLazy by lazy { BleManager() }

        @JvmStatic
        fun get(): BleManager = instanceLazy

        /** 调试日志是否打开（[BleConfig.setDebug]） */
        @JvmStatic
        val isDebug: Boolean get() = BleConfig.debug

        /** 应用上下文 */
        @JvmStatic
        val context: Context get() = AppUtils.app
    }

    /**
     * 系统蓝牙开关和配对状态的广播转给 [BleCommonLiveData]（bleStatus、bondChang）
     */
    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // Only the final STATE_ON and STATE_OFF are posted; transitional states and
                    // the ERROR default are ignored.
                    when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                        BluetoothAdapter.STATE_ON -> BleCommonLiveData.instance.bleStatus.post(true)
                        BluetoothAdapter.STATE_OFF -> BleCommonLiveData.instance.bleStatus.post(false)
                    }
                }

                BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                    // A bond change whose intent carries no device extra posts nothing.
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)?.let {
                        BleCommonLiveData.instance.bondChang.post(it)
                    }
                }
            }
        }
    }

    init {
        // Runs once, while the singleton is being built, and listens for both system broadcasts.
        context.registerReceiver(stateReceiver, IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        })
    }

    /** 蓝牙适配器，设备不支持蓝牙时为 null */
    val bluetoothAdapter: BluetoothAdapter?
        get() = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter

    /** 系统蓝牙是否打开 */
    val isEnabled: Boolean get() = bluetoothAdapter?.isEnabled == true

    /** 当前连接的车辆客户端（没有连接时为 null） */
    val currentService: BaseImplBleService?
        get() = BleClientPool.instance().findConnected(DeviceType.BIKE)

    /** 车辆是否连接 */
    val isLinked: Boolean get() = isConnected()

    /** 车辆是否连接 */
    fun isConnected(): Boolean = isConnected(DeviceType.BIKE)

    /** 这个类型的设备是否有连接 */
    fun isConnected(type: DeviceType): Boolean = BleClientPool.instance().isConnectedType(type)

    /** 这个地址的设备是否连接 */
    fun isConnected(address: String): Boolean = BleClientPool.instance().isConnectedDevice(address)

    /** 这个地址的设备已连接或正在连接 */
    fun isConnectedOrConnecting(address: String): Boolean =
        BleClientPool.instance().findByAddress(address)?.let { it.isConnecting || isConnected(address) } == true

    /** 心率带是否连接 */
    fun isHrmConnected(): Boolean = isConnected(DeviceType.HRM)

    /** 是否有任何设备连接 */
    fun isConnectedAny(): Boolean = BleClientPool.instance().hasConnected()

    /** 有设备正在连接中 */
    val isBusy: Boolean get() = BleClientPool.instance().getClients(null).any { it.isConnecting }

    /** 车辆连接并且服务已就绪（可以收发消息） */
    fun isReady(): Boolean = currentService?.isServiceReady() == true

    /** 这个地址是否已配对 */
    fun isBonded(address: String): Boolean =
        com.pelmenix.ebike.ble.bluetooth.utils.BleUtils.getRemoteDevice(address)?.bondState == BluetoothDevice.BOND_BONDED

    /**
     * 这个类型的消息现在能不能收发：对应类型的设备已连接
     */
    fun isMessageAllowed(type: DeviceType): Boolean = isEnabled && isConnected(type)

    /**
     * 车辆和其他设备能否同时保持各自的消息队列（车辆以外的设备用自己的队列）
     */
    fun allowSimultaneous(): Boolean = true

    /**
     * 连接设备
     * @param isToScan 是否先扫描到设备再连接
     * @param isRetry 连接失败或断开后是否重连
     * @param onConnectedHandler 连接结果：成功时客户端已连接，失败时客户端为 null 或未连接，并带上原因
     */
    fun connect(
        device: BleDevice,
        isToScan: Boolean = false,
        isRetry: Boolean = true,
        onConnectedHandler: ((BaseImplBleService?, Throwable?) -> Unit)? = null
    ): BaseImplBleService? {
        // Checked first, so nothing is recorded or created while the adapter is off. In that case
        // the handler is called synchronously with a null client.
        if (!isEnabled) {
            onConnectedHandler?.invoke(null, IllegalStateException("Bluetooth is off"))
            return null
        }
        // Only a bike connect overwrites BleConfig.bleAddress, which defaultAddress() returns. It
        // is written before the client exists, so it stays even if the attempt fails.
        if (device.deviceType == DeviceType.BIKE) BleConfig.bleAddress = device.address
        if (isDebug) LogUtils.d("蓝牙连接: 开始连接 ${device.address} ${device.deviceType}")
        // isRetry becomes the factory's third argument: true gives 2 and false gives 0.
        return BleClientFactory.createClient(device, isToScan, if (isRetry) 2 else 0, onConnectedHandler)
    }

    /** 按地址连接车辆 */
    fun connect(address: String): BaseImplBleService? {
        // An empty address returns null without any attempt; this overload has no handler to
        // notify.
        if (address.isEmpty()) return null
        // Uses the defaults: no scan first, and retry enabled.
        return connect(BleDevice(addr = address, type = DeviceType.BIKE))
    }

    /**
     * 连接设备，挂起到有结果
     */
    suspend fun connectSuspend(device: BleDevice): Pair<BaseImplBleService?, Throwable?> =
        suspendCancellableCoroutine { cont ->
            val client = connect(device, isToScan = false, isRetry = false) { service, error ->
                if (cont.isActive) cont.resume(service to error)
            }
            // When Bluetooth is off, connect has already resumed through the handler, so isActive
            // is false and there is no second resume. This line covers a null client whose handler
            // never ran.
            if (client == null && cont.isActive) cont.resume(null to IllegalStateException("Bluetooth is off"))
        }

    /**
     * 断开设备，地址为空时断开车辆
     */
    fun disconnect(address: String? = null) {
        // Falls back to the connected bike's address; with neither address, it returns silently.
        val addr = address ?: currentService?.address ?: return
        // The fallback applies only to null, so disconnect("") does nothing rather than
        // disconnecting the bike.
        if (addr.isEmpty()) return
        if (isDebug) LogUtils.d("蓝牙连接: 断开 $addr")
        BleClientPool.instance().closeService(addr)
    }

    /**
     * 删除连接记录：断开并且不再自动重连这个地址
     */
    fun removeConnectRecord(address: String?) {
        if (address.isNullOrEmpty()) return
        // Disconnects first. BleConfig.bleAddress is cleared only when it holds this same address,
        // so removing another device keeps the bike address.
        disconnect(address)
        if (BleConfig.bleAddress == address) BleConfig.bleAddress = ""
    }

    /**
     * 复位：断开车辆以外的连接都保留，车辆的连接关闭后由重连服务重新建立
     */
    fun reset() {
        // Closes by type in the pool; clients of other types are kept.
        BleClientPool.instance().closeService(DeviceType.BIKE)
    }

    /**
     * 把消息写给这个类型的已连接设备（[tag] 为设备地址时写给那一台，如前后两个胎压）
     */
    fun sendMessage(
        type: DeviceType,
        message: IMessage,
        serviceUuid: UUID? = null,
        characteristicUuid: UUID? = null,
        tag: String? = null
    ): Boolean {
        // Returns false without logging when no client matches. Otherwise it logs the outgoing
        // message and returns the client's write result.
        val client = connectedClient(type, tag) ?: return false
        message.log(true)
        // The message is serialised at send time; null UUIDs are passed through to the client
        // unchanged.
        return client.sendData(message.toBytes(), serviceUuid, characteristicUuid)
    }

    /**
     * 读这个类型的已连接设备的特征
     */
    fun readMessage(
        type: DeviceType,
        serviceUuid: UUID? = null,
        characteristicUuid: UUID? = null,
        tag: String? = null
    ): Boolean {
        val client = connectedClient(type, tag) ?: return false
        // Reads use the same lookup, so a tag picks one device among several of the same type.
        return client.readData(serviceUuid, characteristicUuid)
    }

    /**
     * The address branch adds no connection check of its own, while the type branch asks the pool
     * for a connected client only.
     */
    private fun connectedClient(type: DeviceType, address: String?): BaseImplBleService? =
        if (address != null) BleClientPool.instance().findByAddress(address)
        else BleClientPool.instance().findConnected(type)
}
