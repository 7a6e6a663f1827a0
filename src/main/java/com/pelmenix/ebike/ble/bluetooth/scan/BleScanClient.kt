/*
 * Runs one Bluetooth LE scan for a set of criteria (device types, addresses, exact name, name
 * regex, custom predicate) and reports each matching device once. With isSing true, starting,
 * stopping and the scanning state go through the shared BleScanSing; otherwise the client lazily
 * creates its own BleScannerBase, whose callback feeds onScanResult. onScanResult re-checks every
 * criterion, caches rejected addresses in filteredAddresses and stores accepted devices in
 * deviceMap. Nothing in this class clears these, so a device is accepted or rejected only once per
 * instance.
 */
package com.pelmenix.ebike.ble.bluetooth.scan

import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import com.welranor.utils.main.ActivityUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import com.welranor.utils.other.coroutines.taskLaunch
import com.welranor.utils.other.coroutines.withContextMain
import com.pelmenix.ebike.ble.BleConfig
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.ble.bluetooth.service.call.BLeGattCallManage
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils

/**
 * 扫描管理
 */
class BleScanClient(
    type: DeviceType? = null,
    types: List<DeviceType>? = null,
    /**
     * 需要监听的蓝牙设备地址（需要全称）
     */
    val address: String? = null,
    /**
     * 需要监听的蓝牙设备名字（需要全称）
     */
    val name: String? = null,
    /**
     * 需要监听的蓝牙设备名字（正则匹配）
     */
    private val nameRegex: Regex? = null,
    /**
     * 需要监听的蓝牙设地址（全称）
     */
    val addressList: List<String>? = null,
    /**
     * 是否低功耗模式
     */
    val isLowPower: Boolean = false,
    /**
     * 是否单例模式
     */
    private val isSing: Boolean = true,
    private val reStartTime: Long = 30000,
    private val isReStartTime: Boolean = false,
    /**
     * 过滤条件
     */
    private val filterCall: ((BleDevice) -> Boolean)? = null,
    val successAll: ((List<BleDevice>) -> Unit)? = null,
    private val success: ((BleDevice) -> Unit)? = null
) {
    /**
     * Used only when isSing is false. It is created in doStartScan and set back to null by stop.
     */
    private var scanner: BleScannerBase? = null
    /**
     * 扫描的类型列表
     */
    private val deviceTypes: List<DeviceType> by lazy {
        // Merges type and types, for example type A and types [B] give [A, B], without removing
        // duplicates. An empty result disables the type check in onScanResult.
        mutableListOf<DeviceType>().apply {
            type?.let {
                add(it)
            }
            if (!types.isNullOrEmpty()) {
                addAll(types)
            }
        }.toList()
    }
    /**
     * 扫描的地址列表
     */
    private val addressLists: List<String> by lazy {
        // Merges address and addressList, dropping an empty single address. An empty result
        // disables the address check in onScanResult.
        mutableListOf<String>().apply {
            address?.let {
                if (it.isNotEmpty()) {
                    add(it)
                }
            }
            if (!addressList.isNullOrEmpty()) {
                addAll(addressList)
            }
        }.toList()
    }
    /**
     * 扫描过滤条件
     */
    private val filters: List<ScanFilter> by lazy {
        // Builds one filter per address, one for the name and one per service UUID of each type.
        // Android delivers results matching any single filter, so onScanResult applies all
        // criteria together.
        mutableListOf<ScanFilter>().apply {
            addressLists.forEach {
                if (it.isNotEmpty()) {
                    add(ScanFilter.Builder().setDeviceAddress(it).build())
                }
            }
            name?.let {
                if (it.isNotEmpty()) {
                    add(ScanFilter.Builder().setDeviceName(it).build())
                }
            }
            deviceTypes.forEach {
                val f = BLeGattCallManage.getFilter(it).getServiceUuids().map { uuid ->
                    ScanFilter.Builder().setServiceUuid(android.os.ParcelUuid(uuid)).build()
                }
                // A type with no service UUIDs adds no filter, so its devices can be missed while
                // other types' filters are active.
                if (deviceTypes.size > 1 && f.isEmpty()) {
                    LogUtils.d("扫描类型 $it 没有过滤规则，可能导致过滤失败")
                }
                addAll(f)
            }
        }
    }
    /**
     * 扫描设置
     */
    private val scanSettings: ScanSettings by lazy {
        // Evaluated once on first use, so later foreground changes keep the chosen mode. BALANCED
        // is used only in the foreground and without isLowPower.
        ScanSettings.Builder().setScanMode(if (ActivityUtils.isAppForeground && !isLowPower) {
            ScanSettings.SCAN_MODE_BALANCED
        } else {
            ScanSettings.SCAN_MODE_LOW_POWER
        }).build()
    }


    /**
     * 已被过滤掉的地址
     */
    private val filteredAddresses = HashSet<String>()
    /**
     * The most recently accepted address, checked before the map lookup.
     */
    private var lastAddress = ""
    /**
     * 已经扫描到的列表
     */
    private var scanResults = mutableListOf<BleDevice>()
    /**
     * Accepted devices keyed by address. Its live values view is passed to notifyDevices.
     */
    private val deviceMap = HashMap<String, BleDevice>()

    private fun notifyDevices(
        result: BleDevice,
        lists: MutableCollection<BleDevice>
    ) {
        // Sorts a copy by RSSI, strongest first; for example -70, -50 and -90 become -50, -70 and
        // -90. successAll gets the whole list on the main context, and failures are only printed.
        if (successAll != null) {
            taskLaunch {
                runCatching {
                    //按信号强度从强到弱排序
                    scanResults = if (lists.isNotEmpty()) {
                        lists.sortedByDescending { it.rssi }.toMutableList()
                    } else {
                        mutableListOf()
                    }
                    withContextMain {
                        if (scanResults.isNotEmpty()) {
                            successAll?.invoke(scanResults)
                        }
                    }
                }.onFailure {
                    it.printStackTrace()
                }
            }
        }
        // success receives just the newly accepted device, whether or not successAll is set.
        MainHandle.post {
            success?.invoke(result)
        }
    }

    fun onScanResult(result: BleDevice) {
        // A result without an address is dropped without being cached.
        val address = result.getDevice()?.address ?: ""
        if (address.isEmpty()) {
            return
        }
        if (filteredAddresses.contains(address)) {
            return
        }
        // A device of unknown type is always rejected, even when no types were requested.
        if (result.getDeviceTypeOrNull() == null) {
            filteredAddresses.add(address)
            return
        }
        if (addressLists.isNotEmpty() && !addressLists.contains(result.address)) {
            filteredAddresses.add(address)
            return
        }
        if (deviceTypes.isNotEmpty() && !deviceTypes.contains(result.getDeviceTypeOrNull())) {
            filteredAddresses.add(address)
            return
        }
        if (!name.isNullOrEmpty() && name != result.name) {
            filteredAddresses.add(address)
            return
        }
        // matches requires the whole name to fit the regex, not a substring.
        if (nameRegex != null && !result.name.matches(nameRegex)) {
            filteredAddresses.add(address)
            return
        }
        // The custom predicate runs last, only for devices that passed every other check.
        if (filterCall != null && !filterCall.invoke(result)) {
            filteredAddresses.add(address)
            return
        }

        // These two checks make an accepted device be reported only once.
        if (lastAddress == address) {
            return
        }
        if (deviceMap.containsKey(address)) {
            return
        }
        lastAddress = address

        deviceMap[address] = result
        notifyDevices(result, deviceMap.values)
    }

    /**
     * 开始扫描
     * @param isRequestPermission 是否请求权限
     */
    fun start(isRequestPermission: Boolean = true) {
        // With a permission request, the scan starts only if the callback reports true. Without
        // one, shouldScan decides.
        if (isRequestPermission) {
            BleUtils.requestPermission {
                if (it) {
                    LogUtils.d("开始扫描 有权限 ${hashCode()}")
                    doStartScan(this)
                }
            }
        } else {
            if (shouldScan()) {
                LogUtils.d("开始扫描 有权限2 ${hashCode()}")
                doStartScan(this)
            }
        }
    }

    /**
     * 停止扫描
     */
    fun stop() {
        // Setting scanner to null makes the next start build a new scanner from the same lazily
        // built filters and settings.
        if (isSing) {
            BleScanSing.getInstanceLazy().removeClient(this)
        } else {
            scanner?.stopScan()
            scanner = null
        }
    }

    /**
     * 是否应该扫描
     */
    fun shouldScan(): Boolean {
        // False when BleConfig.scanEnableCheck is unset or returns false or null.
        return BleConfig.scanEnableCheck?.invoke(BleManager.context) == true
    }

    companion object {
        private fun doStartScan(client: BleScanClient) {
            if (client.isSing) {
                BleScanSing.getInstanceLazy().startScan(client)
            } else {
                // An existing scanner is reused, and startScan is called again on every start.
                if (client.scanner == null) {
                    client.scanner = BleScannerBase(
                        client.filters,
                        client.scanSettings,
                        reStartTime = client.reStartTime,
                        isReStartTime = client.isReStartTime,
                        { client.onScanResult(it.toBleDevice()) }
                    )
                }
                client.scanner!!.startScan()
            }
        }
    }

    /**
     * 正在扫描中
     */
    fun isScanning(): Boolean {
        return if (isSing) BleScanSing.getInstanceLazy().isScanning else scanner?.isStarted == true
    }

}
