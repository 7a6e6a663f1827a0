/*
 * Runs a Bluetooth LE scan that collects matching advertisements into a map keyed by address and
 * reports them to a callback on the main thread, strongest signal first. startScan either asks for
 * permission or checks the configured enable check. restartScan then stops any earlier scan,
 * clears the caches, starts the platform scan with filters and settings built once, arms a timeout
 * and launches a loop that sends pending results every callDelay milliseconds. MyScanCallback
 * filters each hit, remembers rejected addresses and sends an update at once when a new address
 * appears. stopScan detaches the callback from this scanner, so platform callbacks that arrive
 * late are dropped.
 */
package com.pelmenix.ebike.ble.bluetooth.scan

import android.annotation.SuppressLint
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import androidx.lifecycle.Observer
import com.welranor.livedatabus.EventBus
import com.welranor.utils.AppUtils
import com.welranor.utils.main.ActivityUtils
import com.welranor.utils.other.ClassUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import com.welranor.utils.other.coroutines.taskLaunch
import com.welranor.utils.other.coroutines.withContextMain
import com.pelmenix.ebike.ble.BleConfig
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * 扫描设备
 */
@SuppressLint("MissingPermission")
class BleScanner(
    /**
     * 要过滤得设备类型
     */
    val deviceType: DeviceType? = null,
    /**
     * 自定义过滤设备,设置后不再按deviceType过滤
     */
    val filterCall: ((BleDevice) -> Boolean)? = null,
    val address: String? = null,
    val addressList: List<String>? = null,
    /**
     * 使用扫描的时候电池最大优先
     */
    private val lowPower: Boolean = false,
    /**
     * 每隔X毫秒更新一下设备列表数据
     */
    val callDelay: Long = 2000,
    /**
     * 通知扫描的设备
     * 每次有新的设备提供都会通知一下
     */
    success: (List<ScanResult>) -> Unit
) {
    /**
     * Set only from the constructor; notifyDevices invokes it on the main thread and only with a
     * non-empty list.
     */
    var successCall: ((List<ScanResult>) -> Unit)? = success
        private set
    /**
     * Null when the manager has no adapter; every start and stop call goes through ?. so scanning
     * then does nothing.
     */
    private val bluetoothLeScanner: BluetoothLeScanner? =
        BleManager.get().bluetoothAdapter?.bluetoothLeScanner
    private var scanJob: Job? = null
    private var timeoutJob: Job? = null

    // 用于批量的标记数据
    private var resultPending = false

    /**
     * 配置类,先过滤mac地址
     */
    private val scanSettings: ScanSettings by lazy {
        // Runs once, on first read, and fills scanFilters as a side effect: explicit addresses
        // take precedence over deviceType, blank entries are skipped, and with neither set the
        // filters of every DeviceType are combined.
        if (!address.isNullOrEmpty() || !addressList.isNullOrEmpty()) {
            if (!address.isNullOrEmpty()) {
                scanFilters.add(ScanFilter.Builder().setDeviceAddress(address).build())
            }
            addressList?.forEach {
                if (!it.isNullOrEmpty()) {
                    scanFilters.add(ScanFilter.Builder().setDeviceAddress(it).build())
                }
            }
        } else if (deviceType != null) {
            scanFilters.addAll(deviceType.bleCall.getScanFilters())
        } else {
            for (type in DeviceType.values()) {
                scanFilters.addAll(type.bleCall.getScanFilters())
            }
        }

        // The mode is fixed when this lazy value is first read: low latency only if the app is in
        // the foreground and lowPower is false, otherwise low power.
        ScanSettings.Builder()
            .setScanMode(
                if (ActivityUtils.isAppForeground && !isLowPower())
                    ScanSettings.SCAN_MODE_LOW_LATENCY
                else ScanSettings.SCAN_MODE_LOW_POWER
            )
            .build()
    }

    /**
     * 设备缓存Map
     */
    private val deviceMap: HashMap<String, ScanResult> = HashMap()

    /**
     * 通知用的扫描仪list
     */
    var devices: MutableList<ScanResult> = mutableListOf()
        private set

    /**
     * 是否满足扫描条件(不满足就不扫描)
     */
    val isBleConfigEnabled: Boolean
        get() = BleConfig.scanEnableCheck?.invoke(BleManager.context) == true

    /**
     * Stopping with the same callback first keeps the platform from answering
     * SCAN_FAILED_ALREADY_STARTED; re-binding undoes the null set by stopScan, and clearing the
     * caches makes each run report only what it sees.
     */
    private fun restartScan() {
        isScanning = true
        // 每次启动扫描要把蓝牙扫描停止一遍
        kotlin.runCatching { bluetoothLeScanner?.stopScan(scanCallback) }
            .onFailure {
                it.printStackTrace()
            }
        scanCallback.setScanner(this)
        cancelTimeout()
        startTimeout()
        //每次开始扫描就清空
        deviceMap.clear()
        devices.clear()
        // Both arguments refer to the same scanFilters list, which the lazy settings initializer
        // has filled before startScan itself runs.
        bluetoothLeScanner?.startScan(scanFilters, scanSettings, scanCallback)
        // Replaces any earlier loop, which runs until stopScan or the next restart cancels it; it
        // sends only when onScanResult marked new data since the last tick, so with the default
        // 2000 ms at most one batch goes out every two seconds.
        scanJob?.cancel()
        scanJob = taskLaunch {
            // 每callDelay毫秒批量通知一次
            while (true) {
                if (resultPending) {
                    resultPending = false
                    notifyDevices()
                }
                delay(callDelay)
            }
        }
    }


    /**
     * devices is replaced by a new list sorted by descending rssi, e.g. hits at -90, -50 and -70
     * dBm come out as -50, -70, -90; errors are printed and swallowed.
     */
    private suspend fun notifyDevices() {
        kotlin.runCatching {
            devices = if (deviceMap.isNotEmpty()) {
                ArrayList<ScanResult>(deviceMap.values.sortedByDescending { it.rssi })
            } else {
                ArrayList<ScanResult>()
            }
            // 切换到主线程调用回调
            withContextMain {
                if (devices.isNotEmpty()) {
                    successCall?.invoke(devices)
                }
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * 扫描结果回调
     */
    private val scanCallback = MyScanCallback(this)

    /**
     * Called from the callback on any result, so the retry in startTimeout only fires when nothing
     * arrived in time.
     */
    private fun cancelTimeout() {
        timeoutJob?.cancel()
        timeoutJob = null
    }

    /**
     * Holds a replaceable reference to its scanner; after setScanner(null) result callbacks stop
     * at the null check.
     */
    private class MyScanCallback(bleScanner: BleScanner) :
        ScanCallback() {
        private var resultFound = false
        private var scanner: BleScanner? = null
        /**
         * Entries are only added, so an address rejected once stays skipped for the life of this
         * callback, across restarts.
         */
        private val ignoredAddresses = HashSet<String>()

        init {
            this.scanner = bleScanner
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            resultFound = true
            scanner?.cancelTimeout()
        }


        /**
         * ALREADY_STARTED lengthens the next scheduled timeout by 10 seconds, e.g. 20000 to 30000
         * ms; any other code only clears isScanning.
         */
        override fun onScanFailed(errorCode: Int) {
            LogUtils.w("onScanFailed Code: $errorCode")
            when (errorCode) {
                ScanCallback.SCAN_FAILED_ALREADY_STARTED -> {
                    // 错误：扫描已经被启动
                    // 当前超时时间增加
                    scanner?.run {
                        timeout += 10000
                    }
                }

                else -> {
                    // 其他错误,结束扫描
                    scanner?.isScanning = false
                }
            }
        }

        override fun onScanResult(callbackType: Int, result: ScanResult) {
            resultFound = true
            scanner?.cancelTimeout()
            // A hit without an address cannot be keyed, so it is dropped before filtering.
            val address = result.device?.address.orEmpty()
            if (address.isEmpty()) {
                return
            }
            val scanner = scanner ?: return
            // 如果先前扫描过且没匹配则忽略
            if (ignoredAddresses.contains(address)) return
            // The order of checks sets precedence: filterCall replaces type filtering, a null
            // deviceType accepts a match by any DeviceType.bleFilter, otherwise only the requested
            // type's filter counts.
            val device = result.toBleDevice()
            // 对扫描到设备指定类型过滤
            if (scanner.filterCall != null) {
                //用户自定义过滤
                if (scanner.filterCall!!.invoke(device).not()) {
                    ignoredAddresses.add(address)
                    return
                }
            } else if (scanner.deviceType == null) {
                //整个系统的类型过滤(用bleCall自定义给定义的过滤)
                DeviceType.values().firstOrNull { it.bleFilter(device) } ?: run {
                    ignoredAddresses.add(address)
                    return
                }
            } else if (!scanner.deviceType!!.bleFilter(device)) {
                ignoredAddresses.add(address)
                return
            }
            lastScanTime = System.currentTimeMillis()
            lastAddress = address
            // 更新设备缓存map
            scanner.deviceMap[address] = result
            // 标记有结果加入，等待批量通知
            scanner.resultPending = true
            // A new address makes the map larger than the last sent list, so it is reported at
            // once. Example: with 3 devices sent, a fourth address makes the map size 4 and
            // triggers an immediate send. Repeat hits from known addresses only set resultPending.
            if (scanner.devices.size != scanner.deviceMap.size) {
                taskLaunch {
                    scanner.notifyDevices()
                }
            }
            AppUtils.isDebug
        }

        /**
         * Marking a result as found also cancels the pending timeout.
         */
        fun setResultFound(resultFound: Boolean) {
            this.resultFound = resultFound
            this.scanner?.cancelTimeout()
        }

        fun isResultFound(): Boolean {
            return resultFound
        }

        fun setScanner(scanner: BleScanner?) {
            this.scanner = scanner
        }

        /**
         * Companion fields belong to the class, so the last hit is shared by every scanner
         * instance.
         */
        companion object {
            // 最后一次扫到设备的时间和地址
            private var lastScanTime: Long = 0
            private var lastAddress: String = ""
        }
    }

    fun isLowPower() = lowPower

    /**
     * 是否正在扫描蓝牙
     */
    var isScanning: Boolean = false
        private set

    /**
     * Restarts the scan whenever the bus delivers Boolean true; other values are ignored. stopScan
     * removes it on the main thread.
     */
    private val gpsObserver by lazy {
        Observer<Any?> {
            if (it is Boolean) {
                if (it == true) {
                    restartScan()
                }
            }
        }
    }

    /**
     * 超时,默认是蓝牙扫描超时 20秒
     */
    private var timeout: Long = 20000L

    /**
     * Filled once by the scanSettings initializer and reused for every start and retry.
     */
    private val scanFilters: MutableList<ScanFilter> = mutableListOf()

    /**
     * After timeout ms with no result, it reads the scanner's mLeScanClients field through
     * ClassUtils. If that field is a Map still holding this callback, the scan counts as running
     * and nothing more is scheduled. Otherwise it starts the scan again and schedules itself once
     * more, so retries repeat each period until a result arrives or cancelTimeout runs.
     */
    private fun startTimeout() {
        timeoutJob = taskLaunch(delayTime = timeout) {
            if (!scanCallback.isResultFound()) {
                // 如果设备或环境异常，可在此尝试重新启动扫描
                kotlin.runCatching {
                    if ((bluetoothLeScanner?.run {
                            ClassUtils.getFieldValue(this, "mLeScanClients")
                        } as? Map<*, *>)?.containsKey(scanCallback) == true
                    ) {
                        // 还存在 跳过
                        LogUtils.d("正常扫描")
                        return@taskLaunch
                    }
                }
                bluetoothLeScanner?.startScan(scanFilters, scanSettings, scanCallback)
                // 再次开始超时，可以防止多次超时
                startTimeout()
            }
        }
    }

    /**
     * Detaching the callback makes hits that arrive before the platform stop takes effect return
     * early. Cancelling the timeout and the batch loop keeps either one from restarting the scan
     * or sending results.
     */
    fun stopScan() {
        isScanning = false
        MainHandle.callOnMain {
            EventBus.get("GPS_PROVIDERS_CHANGED").unObserve(gpsObserver)
        }
        scanCallback.setScanner(null)
        cancelTimeout()
        scanJob?.cancel()
        scanJob = null
        kotlin.runCatching { bluetoothLeScanner?.stopScan(scanCallback) }
            .onFailure {
                it.printStackTrace()
            }
    }

    /**
     *
     * @param isRequestPermission Boolean
     *   false 表示已经请求过权限
     *
     */
    fun startScan(isRequestPermission: Boolean = true) {
        // True asks BleUtils for permission and starts only when it is granted. False skips the
        // request and instead requires isBleConfigEnabled, which is false when
        // BleConfig.scanEnableCheck is unset.
        if (isRequestPermission) {
            BleUtils.requestPermission {
                if (it) {
                    LogUtils.d("开始扫描 111 " + this.hashCode())
                    restartScan()
                }
            }
        } else {
            if (isBleConfigEnabled) {
                LogUtils.d("开始扫描 222 " + this.hashCode())
                restartScan()
            }
        }
    }
}

/**
 * Builds a BleDevice from a scan hit; the manufacturer data for company ID 0x59 is kept as a hex
 * string, or null when the advertisement carries none.
 */
fun ScanResult.toBleDevice() = BleDevice(
    device,
    null,
    scanResult = this,
    manuData = scanRecord?.getManufacturerSpecificData(0x59)
        ?.let { HexUtils.bytesToHexString(it, false, false) }
)
