/*
 * Keeps a bike Bluetooth connection alive by reconnecting to a stored MAC address. connect()
 * filters the request, records currentAddress, asks for connect permission and then runs
 * restoreConnection on the main thread. restoreConnection tries a direct connectSuspend in a
 * coroutine and, on failure, falls back to a low-power scan whose callback calls restoreConnection
 * again when the address is seen, looping until success or stop. The singleton's init observers
 * stop the loop when another address starts connecting, stop or restart it as Bluetooth turns off
 * or on, and reconnect when targetAddress drops. A non-empty currentAddress marks an attempt in
 * progress, and every status change is posted through statusLiveData.
 */
package com.pelmenix.ebike.ble.bluetooth

import com.welranor.livedatabus.XLiveData
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import com.welranor.utils.other.coroutines.taskLaunch
import com.welranor.utils.other.coroutines.withContextMain
import com.welranor.utils.ui.modal.SuperToast
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.ble.bluetooth.scan.BleScanner
import com.pelmenix.ebike.ble.bluetooth.scan.toBleDevice
import com.pelmenix.ebike.ble.bluetooth.service.BaseImplBleService
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job

class BleRepatConnect private constructor() {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so only one instance is built, and its init
         * observers are registered on first access to instance.
         */
        private val instanceLazy = lazy { BleRepatConnect() }
        val instance: BleRepatConnect get() = instanceLazy.value
    }


    /**
     * 需要绑定的mac地址
     */
    var savedAddress: String? = null

    /**
     * 当前绑定的mac地址
     */
    var currentAddress: String = ""

    /**
     * 忽略的地址
     */
    var ignoredAddress: String = ""

    /**
     * 默认重连的mac地址
     */
    var targetAddress: String = ""

    /**
     * Non-null only while a scan is set up; each new scan or restore stops and drops the previous
     * scanner first.
     */
    private var scanner: BleScanner? = null
    private var deviceFound: Boolean = false
    /**
     * Shown once, on the first direct-connect failure of an attempt, then cleared so later
     * failures in the same loop stay silent.
     */
    private var failToast = ""

    /**
     * 是否正在绑定，绑定期间不重连
     */
    var binding = false

    private var status = BleRepatConnectStatus.INIT
    private val statusLiveData = XLiveData<BleRepatConnectStatus>()
    /**
     * Coroutine of the current restore attempt; cancelled before a new attempt and by stop().
     */
    private var job: Job? = null

    /**
     * The observers are never removed, which the singleton's process-wide lifetime allows.
     */
    init {

        BleLiveData.bike.connectingLiveData.observeForeverX { onServiceChanged(it) }
        BleCommonLiveData.instance.bleStatus.observeForeverX {
            onBluetoothStateChanged(it)
        }
        BleLiveData.bike.connectStatusLiveData.observeForeverX {
            onServiceConnected(it)
        }
    }

    /**
     * The scan is stopped and the old job cancelled before reset, so neither a pending scan
     * callback nor an old coroutine can start a second connection alongside this one.
     */
    private fun restoreConnection(bleDevice: BleDevice) {
        setStatus(BleRepatConnectStatus.START)
        scanner?.stopScan()
        scanner = null
        job?.cancel()
        if (BleManager.isDebug) {
            LogUtils.d("蓝牙连接->重连服务:开始复位$currentAddress")
        }
        BleManager.get().reset()
        // Any uncaught exception in the attempt ends the whole loop through stop(), which clears
        // currentAddress and posts END.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
            stop(false)
        }
        job = taskLaunch(context = exceptionHandler) {
            if (!BleUtils.isBleEnabled(true)) {
                if (BleManager.isDebug) {
                    LogUtils.d("蓝牙连接->重连服务:复位失败，蓝牙未开启")
                }
                setStatus(BleRepatConnectStatus.FAIL)
                // Clearing currentAddress ends the attempt and lets a later connect() with the
                // same address pass the same-address check.
                currentAddress = ""
                return@taskLaunch
            }
            if (BleManager.isDebug) {
                LogUtils.d("蓝牙连接->重连服务:开始复位--直连$currentAddress")
            }
            val pair = BleManager.get().connectSuspend(bleDevice)
            // Only a result reporting isServiceReady counts as success; a null pair or other result
            // falls through to scanning.
            if (pair?.first?.isServiceReady() == true) {
                if (BleManager.isDebug) {
                    LogUtils.d(
                        "蓝牙连接->重连服务:复位连接成功,currentAddress = ${bleDevice.address}，"
                                + " callAddress = ${pair?.first?.address}"
                    )
                }
                // Clears currentAddress, so a later disconnect of the same device can start a
                // fresh reconnect.
                resetState()
                setStatus(BleRepatConnectStatus.SUCCESS)
            } else {
                if (BleManager.isDebug) {
                    LogUtils.d(
                        "蓝牙连接->重连服务:复位连接失败,currentAddress = ${bleDevice.address}，"
                                + " callAddress = ${pair?.first?.address}"
                    )
                }
                if (failToast.isNotEmpty()) {
                    SuperToast.show(failToast)
                    failToast = ""
                }
                setStatus(BleRepatConnectStatus.FAIL)
                // After a failure the scan runs in low-power mode; a match calls restoreConnection
                // again.
                withContextMain {
                    scan(true)
                }
            }
        }
    }


    /**
     * A service starting to connect to another address means a different connection took over, so
     * the reconnect is abandoned; for example currentAddress "A" and a service connecting to "B"
     * calls stop().
     */
    private fun onServiceChanged(blueTootService: BaseImplBleService) {
        if (blueTootService.isConnecting) {
            if (blueTootService.address != currentAddress) {
                stop()
            }
        }
    }

    private fun onBluetoothStateChanged(opened: Boolean) {
        if (opened) {
            connect()
        } else {
            stop(false)
        }
    }

    /**
     * Only a drop of targetAddress is reconnected; connect() ignores it if that address is already
     * being restored.
     */
    private fun onServiceConnected(blueTootService: BaseImplBleService) {
        if (!BleManager.get().isConnected(blueTootService.deviceType)) {
            // 连接断开，尝试重新连接
            if (blueTootService.address == targetAddress) {
                connect(blueTootService.address)
            }
        }
    }

    private fun resetState() {
        deviceFound = false
        scanner?.stopScan()
        scanner = null
        ignoredAddress = ""
        currentAddress = ""
        failToast = ""
    }

    /**
     * The field and the live data are always updated together.
     */
    private fun setStatus(status: BleRepatConnectStatus) {
        this.status = status
        statusLiveData.post(status)
    }


    /**
     * Always ends in END and clears savedAddress, the job, the scanner and, through resetState,
     * currentAddress, ignoredAddress and failToast.
     */
    fun stop(isCleanAddress: Boolean = true) {
        job?.cancel()
        job = null
        savedAddress = null

        resetState()
        setStatus(BleRepatConnectStatus.END)
    }

    /**
     * 连接
     * @param address 要连接的mac地址
     * @param failMessage 连接失败时的提示
     */
    @Synchronized
    fun connect(
        address:String = targetAddress,
        failMessage: String = ""
    ): Boolean {
        // Checks run in order: binding, empty address, ignored address, attempt already running,
        // already connected; each returns false without starting anything.
        if (binding) {
            if (BleManager.isDebug) {
                LogUtils.d("蓝牙连接->重连服务:正在绑定")
            }
            return false
        }
        if (address.isEmpty()) {
            ignoredAddress = ""
            currentAddress = ""
            BleManager.get().reset()
            if (BleManager.isDebug) {
                LogUtils.d("蓝牙连接->重连服务:地址不存在")
            }
            return false
        }
        // An ignored address blocks only until another address is requested, because passing this
        // check clears ignoredAddress.
        if (address == ignoredAddress) {
            if (BleManager.isDebug) {
                LogUtils.d("蓝牙连接->重连服务:地址被忽略$address")
            }
            return false
        }
        ignoredAddress = ""
        if (address == currentAddress) {
            if (BleManager.isDebug) {
                LogUtils.d("蓝牙连接->重连服务:地址与当前相同$address")
            }
            return false
        }
        // An address that is already connected needs no restore, so any running attempt is ended.
        val isConnected = BleManager.get().isConnected(address)
        if (isConnected) {
            stop(false)
            if (BleManager.isDebug) {
                LogUtils.d("蓝牙连接->重连服务:已经连接${address}")
            }
            return false
        }
        this.failToast = failMessage
        // Set before asking permission, so the callback can tell whether a stop() or another
        // connect() replaced this request meanwhile.
        currentAddress = address
        BleUtils.requestConnectPermission {
            // a stop() while permission was asked for clears currentAddress: that restore is off
            // (a bike device with no address cannot be connected)
            if (!it && currentAddress == address) {
                currentAddress = ""
            }
            if (it && currentAddress == address) {
                MainHandle.callOnMain {
                    restoreConnection(
                        BleDevice(
                            type = DeviceType.BIKE,
                            addr = address
                        )
                    )
                }
            }
        }
        // True means a restore was started pending permission, not that the device connected.
        return true
    }


    /**
     * 扫描要重连的地址（[currentAddress]），扫到后连接
     */
    fun scanFor() = scan(false)

    private fun scan(isLowPower: Boolean) {
        BleUtils.requestPermission {
            if (it) {
                if (BleUtils.isBleEnabled()) {
                    deviceFound = false
                    scanner?.stopScan()
                    if (BleManager.isDebug) {
                        LogUtils.d("蓝牙连接->重连服务:开始复位--扫描$currentAddress")
                    }
                    // The success callback takes the first result whose address equals
                    // currentAddress at callback time; with no match nothing is started.
                    scanner = BleScanner(
                        address = currentAddress,
                        lowPower = isLowPower,
                        success = {
                            it.firstOrNull { it.device.address == currentAddress }?.let {
                                deviceFound = true
                                restoreConnection(it.toBleDevice())
                            } ?: run {
                                deviceFound = false
                            }
                        }
                    )
                    scanner?.startScan(false)
                } else {
                    if (BleManager.isDebug) {
                        LogUtils.d("蓝牙连接->重连服务:复位失败，蓝牙未开启2")
                    }
                    // Without Bluetooth the loop ends here and currentAddress is freed for a later
                    // connect().
                    currentAddress = ""
                }
            } else {
                if (BleManager.isDebug) {
                    LogUtils.d("蓝牙连接->重连服务:复位失败，蓝牙权限丢失")
                }
                currentAddress = ""
            }
        }
    }

    // 定义枚举类型
    enum class BleRepatConnectStatus {
        /**
         * END is posted only by stop(); FAIL may be followed by a scan and another START.
         */
        INIT, START, SUCCESS, FAIL, END, //结束
    }

}
