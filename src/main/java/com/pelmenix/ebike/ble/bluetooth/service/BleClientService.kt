/*
 * Runs one BLE GATT connection as a state machine kept in connectState. start() resets the
 * per-attempt state, then either scans for the address first or calls connect(), which opens the
 * GATT on the main thread and arms a timer. A single timeoutJob slot is shared by the connect
 * timeout, the scan timeout, the reconnect delay and the disconnect grace period, so arming one
 * replaces another. The terminal handlers timeOut(), error() and close() each close the GATT, set
 * a final state, wake disconnect waiters, notify listeners and fire connectCallback once before
 * clearing it. sendData, enableNotify and readRssi only act while isServiceReady() holds.
 */
package com.pelmenix.ebike.ble.bluetooth.service

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import androidx.lifecycle.Observer
import com.welranor.livedatabus.EventBus
import com.welranor.utils.AppUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import com.welranor.utils.other.coroutines.taskLaunch
import com.welranor.utils.other.coroutines.taskLaunchIO
import com.welranor.utils.other.coroutines.taskLaunchMain
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.BleConnectState
import com.pelmenix.ebike.ble.bluetooth.enumm.BluetoothType
import com.pelmenix.ebike.ble.bluetooth.message.BleHandle
import com.pelmenix.ebike.ble.bluetooth.scan.BleScanner
import com.pelmenix.ebike.ble.bluetooth.scan.toBleDevice
import com.pelmenix.ebike.ble.bluetooth.utils.refreshGattCache
import kotlinx.coroutines.Job
import java.util.UUID

/**
 * @param maxReConnect 断开后重连次数（默认2次）
 * @param stateChangeAddConnect 发生connect事件（connected, disconnect, error）后，增加额外多少次重连（默认2次）
 * @param connectTimeout 连接超时时间（默认12000ms）
 * @param discoverServicesTimeOut 搜索服务超时时间（默认2500ms）
 */
@SuppressLint("MissingPermission")
class BleClientService(
    adapter: BluetoothAdapter,
    override var device: BleDevice,
    override var isToScan: Boolean = false,
    override var maxReConnect: Int = 2,
    var stateChangeAddConnect: Int = 2,
    override val connectTimeout: Long = 12000,
    val discoverServicesTimeOut: Long = 2500,
    override var connectCallback: ((BaseImplBleService?, Throwable?) -> Unit)? = null,
) : BaseImplBleService(adapter, device, isToScan, maxReConnect, connectTimeout, connectCallback) {
    private val adapter2: BluetoothAdapter = adapter

    /**
     * Kept so a later start() or any terminal handler can stop a scan that is still running.
     */
    private var scanner: BleScanner? = null
    /**
     * Starts at 1 and is compared with maxReConnect in canReConnect(). With the default
     * maxReConnect of 2, the first reConnect() schedules a retry (1 < 2), and the second (2 < 2 is
     * false) ends in timeOut().
     */
    private var reConnectCount = 1
    var pendingJob: Job? = null

    override val bluetoothType: BluetoothType = BluetoothType.BLE
    /**
     * Cleared whenever the GATT is closed or a new attempt starts. disconnect() reads it to choose
     * between an immediate close() and a GATT disconnect with a delayed close().
     */
    internal var gattReady = false // GATT 是否就绪
    /**
     * When start() finds this true, it lowers maxReConnect by stateChangeAddConnect before
     * clearing it. For example, 4 becomes 2 with the default of 2.
     */
    internal var reconnecting = false
    /**
     * Set only while the bond state is BOND_BONDING. A later BOND_NONE is then reported through
     * close(true) as BlePeiduiCancelException.
     */
    private var isPeiduiing = false
    /**
     * One timer slot for all delayed actions; every arming path except the scan timeout calls
     * cancelTimeoutJob() first.
     */
    internal var timeoutJob: Job? = null
    /**
     * Created once and reset before each connectGatt, so the same callback instance serves every
     * attempt.
     */
    private val callback = createCallback()
    /**
     * Zero lets the next readRssi() fire a request at once; start() sets it back to zero.
     */
    private var lastRssiReadTime = 0L
    /** 最近一次读到的信号强度 */
    var rssi: Int? = null
    private var rssiReadEnabled = true  // 是否允许 readRssi

    /**
     * Does nothing when no job is set, so callers may call it freely before arming a new timer.
     */
    internal fun cancelTimeoutJob() {
        timeoutJob?.cancel()
        timeoutJob = null
    }

    // 启动连接超时计时，到期后走超时处理
    private fun startTimeout(logStr: String = "开始连接", delayTime: Long = connectTimeout) {
        // Only one timer may be live. A leftover timer from an earlier attempt would otherwise
        // fire timeOut() in the middle of a new one.
        cancelTimeoutJob()
        timeoutJob = taskLaunchMain(delayTime) {
            if (BleManager.isDebug) {
                LogUtils.d(
                    "蓝牙连接:" + logStr + "  加载超时  , reConnect = $reConnectCount --- 对象:${this.hashCode()}"
                )
            }
            timeOut()
        }
    }

    /**
     * Ignores every device whose address differs. BOND_BONDING stops the connect timer, so the
     * time spent bonding is not counted against connectTimeout. BOND_BONDED finishes through
     * success() if a GATT handle already exists; otherwise it opens one.
     */
    private val deviceObserver = Observer<BluetoothDevice> { dev ->
        if (dev.address == address) {
            when (dev.bondState) {
                BluetoothDevice.BOND_NONE -> {
                    if (isPeiduiing) {
                        close(true)
                    }
                    isPeiduiing = false
                }

                BluetoothDevice.BOND_BONDING -> {
                    isPeiduiing = true
                    cancelTimeoutJob()
                }

                BluetoothDevice.BOND_BONDED -> {
                    isPeiduiing = false
                    if (BleManager.isDebug) {
                        LogUtils.d(
                            "蓝牙连接:蓝牙配对成功"
                        )
                    }
                    if (gatt != null) {
                        success()
                    } else {
                        connect()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Every instance joins BleClientPool at construction, keyed by its device, even if start() is
     * never called.
     */
    init {
        if (BleManager.isDebug) {
            LogUtils.d(
                "蓝牙连接:新的  BleClientService 信息：" + this + " 对象:${this.hashCode()}"
            )
        }
        BleClientPool.instance().addClient(device, this)
    }

    override fun readRssi(): Int? {
        // Returns null when not ready. Otherwise it returns the cached rssi, which is still null
        // until a first reading has been stored.
        if (!isServiceReady()) return null
        // Throttled to at most one readRemoteRssi per second. The returned value is the last
        // reading; the new result arrives later through the GATT callback.
        if (rssiReadEnabled && System.currentTimeMillis() - lastRssiReadTime > 1000) {
            lastRssiReadTime = System.currentTimeMillis()
            gatt?.readRemoteRssi()
        }
        return rssi
    }

    /**
     * Refreshes the GATT cache before closing, then detaches this client from deviceType.bleCall.
     * connect() and every terminal handler call it, so a handle is never carried into another
     * attempt.
     */
    internal fun closeGatt() {
        gatt?.apply { refreshGattCache(this) }?.close()
        gatt = null
        gattReady = false
        deviceType.bleCall.removeClient(this)
    }

    internal fun readBondState(): Int = device.deviceRequest.bondState
    private fun createCallback(): BleClientServiceCallback = BleClientServiceCallback(this)

    override fun disconnect() {
        // Already in a terminal state with no handle: there is no link left to tear down.
        if (isConnectEnded() && gatt == null) return
        // While an active disconnect is in progress a second call is ignored, and the terminal
        // handlers use isDisconnecting to report BleConnectCloseException.
        if (isDisconnecting) return
        isDisconnecting = true
        // Setting isDisconnectRequested makes isServiceReady() false at once, so sendData,
        // enableNotify and readRssi stop while the link is going down.
        isDisconnectRequested = true
        // Without a ready GATT, close() runs at once. Otherwise the GATT disconnect is requested
        // and close() is scheduled 3000 ms later, replacing any pending timer. Because
        // isDisconnecting is set, close() then reports BleConnectCloseException.
        if (gatt == null || !gattReady) {
            close()
        } else {
            gatt?.disconnect()
            cancelTimeoutJob()
            timeoutJob = taskLaunch(3000) {
                close()
            }
        }
    }

    override fun start() {
        // Clearing isDisconnectRequested lets isServiceReady() become true again for this new
        // attempt.
        isDisconnectRequested = false
        reConnectCount = 1
        mtu = null
        lastErrorCode = null
        lastRssiReadTime = 0
        connectState = BleConnectState.CONNECT_INIT
        gattReady = false
        if (reconnecting) {
            maxReConnect = maxReConnect - stateChangeAddConnect
        }
        reconnecting = false
        // 通知上层
        BleLiveData.getInstance(deviceType).connectingLiveData.post(this)
        // Any previous scan is stopped first. The first result for this address replaces device
        // with the scanned one, cancels the scan timeout and connects.
        if (isToScan) {
            scanner?.stopScan()
            val scan = BleScanner(
                address = device.address,
                success = { results ->
                    results.getOrNull(0)?.let {
                        scanner?.stopScan()
                        cancelTimeoutJob()
                        device = it.toBleDevice()
                        connect()
                    }
                })
            scan.startScan()
            scanner = scan
            // Fixed 15000 ms scan limit, separate from connectTimeout. If no result arrives in
            // time, the attempt ends through timeOut().
            timeoutJob = taskLaunchMain(15 * 1000) {
                if (BleManager.isDebug) {
                    LogUtils.d(
                        "蓝牙连接:蓝牙扫描超时 ,  信息：" + this + " , 对象:${this.hashCode()}"
                    )
                }
                timeOut()
            }
        } else {
            connect()
        }
    }

    /**
     * Acts only while isDisconnecting is set and clears it, so repeat calls do nothing. notifyAll
     * releases threads waiting on this object's monitor.
     */
    fun wakeWaiters() {
        if (isDisconnecting) {
            isDisconnecting = false
            synchronized(this) { (this as java.lang.Object).notifyAll() }
        }
    }

    private fun connect() {
        // A pending retry or scan hit must not reopen a link that is being torn down.
        if (isDisconnecting) return
        MainHandle.callOnMain {
            runCatching {
                if (BleManager.isDebug) LogUtils.d(
                    "蓝牙连接:开始连接蓝牙 --- " + device.address + "  reConnect = $reConnectCount --- 对象:${this.hashCode()}"
                )
                connectState = BleConnectState.CONNECT_PROCESS
                // The old handle is released and the callback reset before connectGatt, so events
                // from an earlier attempt cannot mix with the new one.
                closeGatt()
                callback.reset()
                gattReady = false
                // autoConnect is false and the LE transport is forced; a null handle counts as a
                // failed attempt and goes to reConnect().
                gatt = device.deviceRequest.connectGatt(
                    AppUtils.app,
                    false,
                    callback,
                    BluetoothDevice.TRANSPORT_LE
                )
                if (gatt == null) {
                    reConnect()
                } else {
                    startTimeout("开始连接")
                }
            }.onFailure {
                error(it)
            }
        }
    }

    override fun success() {
        // Clears the disconnecting marker so isServiceReady() can become true once the device-type
        // check passes.
        isDisconnectRequested = false
        connectState = BleConnectState.CONNECT_SUCCESS
        MainHandle.callOnMain {
            // Stops the connect or bond timer so it cannot call timeOut() on a live link.
            cancelTimeoutJob()

            if (BleManager.isDebug) {
                LogUtils.d(
                    "蓝牙连接:蓝牙GATT建立连接 " + this@BleClientService
                )
            }

            // The client is attached to bleCall before any listener is notified, so listeners
            // reacting to the events below find it attached.
            deviceType.bleCall.onClientAttached(this@BleClientService)
            BleHandle.instanceLazy.onConnectionChanged(this@BleClientService)
            EventBus.get("BUS_CONNECT_CHANG").post(this@BleClientService)
            BleLiveData.getInstance(deviceType).connectStatusLiveData.post(this@BleClientService)

            // connectCallback fires once and is cleared. The post-connect LiveData and bus events
            // are sent only after it runs.
            connectCallback?.invoke(this@BleClientService, null)

            connectCallback = null
            BleLiveData.getInstance(deviceType).connectStatusPostLiveData.post(this@BleClientService)
            EventBus.get("BUS_CONNECT_CHANG_POST").post(this@BleClientService)
        }
    }

    override fun timeOut() {
        MainHandle.callOnMain {
            cancelTimeoutJob()
            closeGatt()
            //已经是超时状态
            if (connectState == BleConnectState.CONNECT_TIMEOUT) {
                wakeWaiters()
                return@callOnMain
            }
            // Must be read before wakeWaiters(), which clears isDisconnecting. Reading it
            // afterwards would report a timeout instead of BleConnectCloseException.
            val isActiveClose = isDisconnecting
            connectState = BleConnectState.CONNECT_TIMEOUT
            scanner?.stopScan()
            if (BleManager.isDebug) {
                LogUtils.d(
                    "蓝牙连接:蓝牙GATT断开连接--超时 " + this@BleClientService + "  ，" + " isConnection = " + isServiceReady() + " 对象:${this.hashCode()}"
                )
            }
            //唤醒等待断开的线程
            if (isDisconnecting) {
                wakeWaiters()
            }
            // Unlike error() and close(), a timeout always notifies listeners, even when the link
            // never reached CONNECT_SUCCESS.
            BleHandle.instanceLazy.onConnectionChanged(this@BleClientService)
            EventBus.get("BUS_CONNECT_CHANG").post(this@BleClientService)
            BleLiveData.getInstance(deviceType).connectStatusLiveData.post(this@BleClientService)

            //主动断开时回调关闭异常
            if (isActiveClose) {
                connectCallback?.invoke(null, BleConnectCloseException())
            } else {
                connectCallback?.invoke(null, BleConnectTimeoutException())
            }

            connectCallback = null
            onConnectReset()

            BleLiveData.getInstance(deviceType).connectStatusPostLiveData.post(this@BleClientService)
            EventBus.get("BUS_CONNECT_CHANG_POST").post(this@BleClientService)
        }
    }

    override fun error(throwable: Throwable) {
        // The stack trace is printed on the calling thread; all state changes happen on the main
        // thread.
        throwable.printStackTrace()
        MainHandle.callOnMain {
            cancelTimeoutJob()
            closeGatt()
            //已经变成错误
            if (connectState == BleConnectState.CONNECT_ERROR) {
                wakeWaiters()
                return@callOnMain
            }
            // Captured before connectState is overwritten. Listeners hear of the error only if the
            // link had been connected; a failed attempt reaches only connectCallback.
            val isConnection = connectState == BleConnectState.CONNECT_SUCCESS
            val isActiveClose = isDisconnecting
            connectState = BleConnectState.CONNECT_ERROR
            scanner?.stopScan()
            if (BleManager.isDebug) {
                LogUtils.d(
                    "蓝牙连接:蓝牙GATT断开连接--错误 " + this@BleClientService + "  ，" + " isConnection = " + isServiceReady() + " 对象:${this.hashCode()}"
                )
            }
            //唤醒等待断开的线程
            if (isDisconnecting) {
                wakeWaiters()
            }
            if (isConnection) {
                BleHandle.instanceLazy.onConnectionChanged(this@BleClientService)
                EventBus.get("BUS_CONNECT_CHANG").post(this@BleClientService)
                BleLiveData.getInstance(deviceType).connectStatusLiveData.post(this@BleClientService)
            }
            //主动断开时回调关闭异常
            if (isActiveClose) {
                connectCallback?.invoke(null, BleConnectCloseException())
            } else {
                // The original throwable is passed through unless the error happened during an
                // active disconnect.
                connectCallback?.invoke(null, throwable)
            }
            connectCallback = null
            onConnectReset()

            if (isConnection) {
                BleLiveData.getInstance(deviceType).connectStatusPostLiveData.post(this@BleClientService)
                EventBus.get("BUS_CONNECT_CHANG_POST").post(this@BleClientService)
            }
        }
    }

    fun canReConnect(): Boolean = reConnectCount < maxReConnect

    internal fun reConnect() {
        // Resets the callback even when no retry follows, so stale per-attempt state is dropped.
        callback.reset()
        // A link that became ready in the meantime is left alone.
        if (isServiceReady()) return
        closeGatt()
        if (BleManager.isDebug) {
            LogUtils.d(
                "蓝牙连接:重试 reConnect = $reConnectCount --- 对象:${this.hashCode()}"
            )
        }
        if (canReConnect()) {
            cancelTimeoutJob()
            // Retries after 300 ms and checks readiness again before connecting. connect() itself
            // moves to the main thread.
            timeoutJob = taskLaunchIO(300) {
                if (!isServiceReady()) connect()
            }
        } else {
            timeOut() // 重连次数用完，按超时处理
        }
        // Counted after either branch. Starting from 1 with maxReConnect 3, the calls run retry,
        // retry, timeOut.
        reConnectCount++
    }

    override fun close(isPeiduiCancel: Boolean) {
        MainHandle.callOnMain {
            cancelTimeoutJob()
            closeGatt()
            //已经是断开状态
            if (connectState == BleConnectState.CONNECT_DISCONNECT) {
                wakeWaiters()
                return@callOnMain
            }
            val isConnection = connectState == BleConnectState.CONNECT_SUCCESS
            val isActiveClose = isDisconnecting
            connectState = BleConnectState.CONNECT_DISCONNECT
            scanner?.stopScan()
            if (BleManager.isDebug) {
                LogUtils.d(
                    "蓝牙连接:蓝牙GATT断开连接--取消 " + this@BleClientService + "  ，" + " isConnection = " + isServiceReady() + " 对象:${this.hashCode()}"
                )
            }
            //唤醒等待断开的线程
            if (isDisconnecting) {
                wakeWaiters()
            }

            if (isConnection) {
                BleHandle.instanceLazy.onConnectionChanged(this@BleClientService)
                EventBus.get("BUS_CONNECT_CHANG").post(this@BleClientService)
                BleLiveData.getInstance(deviceType).connectStatusLiveData.post(this@BleClientService)
            }

            //主动断开时回调关闭异常
            if (isActiveClose) {
                connectCallback?.invoke(null, BleConnectCloseException())
            } else if (isPeiduiCancel) {
                connectCallback?.invoke(null, BlePeiduiCancelException())
            } else {
                connectCallback?.invoke(null, BleConnectFailException())
            }
            connectCallback = null
            onConnectReset()
            if (isConnection) {
                BleLiveData.getInstance(deviceType).connectStatusPostLiveData.post(this@BleClientService)
                EventBus.get("BUS_CONNECT_CHANG_POST").post(this@BleClientService)
            }
        }
    }

    /**
     * Empty here. Every terminal handler calls it after connectCallback has been cleared.
     */
    override fun onConnectReset() {

    }


    /**
     * CONNECT_INIT, CONNECT_PROCESS and CONNECT_SUCCESS all count as not ended.
     */
    override fun isConnectEnded(): Boolean =
        connectState == BleConnectState.CONNECT_DISCONNECT || connectState == BleConnectState.CONNECT_ERROR || connectState == BleConnectState.CONNECT_TIMEOUT

    /**
     * All four conditions must hold: an open handle, CONNECT_SUCCESS, the main service reported by
     * bleCall, and no disconnect requested.
     */
    override fun isServiceReady(): Boolean =
        gatt != null && connectState == BleConnectState.CONNECT_SUCCESS && deviceType.bleCall.hasMainService(this) && !isDisconnectRequested

    override fun enableNotify(serviceUUID: UUID, uuID: UUID): Boolean {
        // When not ready, it returns false without touching the GATT; otherwise the result comes
        // from bleCall.
        if (!isServiceReady()) return false
        return deviceType.bleCall.enableNotify(this, serviceUUID, uuID)
    }

    override fun sendData(data: ByteArray, cmdServiceUUID: UUID?, cmdUUID: UUID?): Boolean {
        // Writes are refused with false while not ready; otherwise bleCall performs the write and
        // its result is returned.
        if (!isServiceReady()) return false
        return deviceType.bleCall.write(this, data, cmdServiceUUID, cmdUUID)
    }

    /**
     * Calls isServiceReady(), so building this string also queries bleCall.hasMainService.
     */
    override fun toString(): String =
        "${BleClientService::class.java.simpleName}[deviceType=$deviceType, address=$address" +
                ",isConnection=${isServiceReady()}" +
                ",status=$connectState" + ",对象:${this.hashCode()}]"
}
