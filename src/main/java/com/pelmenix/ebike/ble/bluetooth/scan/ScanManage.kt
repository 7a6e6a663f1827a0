/*
 * Keeps one shared BLE scan running for a set of wanted device addresses and hands each found
 * device to its caller once. Callers register an address with addTo and get back an XLiveData,
 * optionally with a timeout. start builds a BleScanClient that filters on the current keys, and
 * dispatchScanResults posts each match and drops its entry. Whenever the waiting set becomes
 * empty, the scan stops.
 */
package com.pelmenix.ebike.ble.bluetooth.scan

import com.welranor.livedatabus.XLiveData
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import com.welranor.utils.other.coroutines.taskLaunchIO
import com.welranor.utils.other.coroutines.taskLaunchMain
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.BleManager
import kotlinx.coroutines.Job

/**
 * 扫描管理器
 */
object ScanManage {

    //单个扫描客户端
    private var scanClient: BleScanClient? = null
    //扫描到的数据
    private val liveDataMap = mutableMapOf<String, XLiveData<BleDevice>>()

    //超时任务
    private val jobMap = mutableMapOf<String, Job>()

    //上次过滤的设备列表
    private var lastAddresses = listOf<String>()


    /**
     * 扫描结果出来了
     */
    private fun dispatchScanResults(scans: List<BleDevice>) {
        // The maps are only touched behind this main-thread check or inside callOnMain, so their
        // updates stay on one thread.
        MainHandle.checkMainThread()
        //放送数据
        if (liveDataMap.isNotEmpty()) {
            // An explicit iterator lets matched entries be removed while looping without a
            // concurrent modification error.
            val iter: MutableIterator<MutableMap.MutableEntry<String, XLiveData<BleDevice>>> =
                liveDataMap.iterator()
            while (iter.hasNext()) {
                val entry = iter.next()
                val found = scans.find {
                    it.address == entry.key
                }
                if (found != null) {
                    // Removing the entry makes each address deliver only once, and cancelling its
                    // timeout stops a later remove call from firing.
                    iter.remove()
                    jobMap.remove(entry.key)?.cancel()
                    entry.value.postValue(found)
                    if (BleManager.isDebug) {
                        LogUtils.logData("蓝牙连接 扫描管理器: 扫描到设备：${found.address}")
                    }
                }
            }
            // When every wanted address has been found, the scan is no longer needed.
            if (liveDataMap.isEmpty()) {
                stop()
            }
        }
    }

    fun addTo(
        address: String,
        isNeedStart: Boolean = true,
        timeOut: Long? = null
    ): XLiveData<BleDevice> {
        MainHandle.checkMainThread()
        //加入
        if (!liveDataMap.containsKey(address)) {
            liveDataMap[address] = XLiveData()
        }
        timeOut?.let {
            // A new timeout replaces the earlier one, while a call without timeOut keeps the old
            // one.
            jobMap[address]?.cancel()
            //超时后移除
            jobMap[address] = taskLaunchIO(delayTime = it) {
                if (BleManager.isDebug) {
                    LogUtils.d("蓝牙连接 扫描管理器: 超时 ,  信息： $address}")
                }
                remove(address)
            }
        }
        if (isNeedStart) {
            //延时
            taskLaunchMain(delayTime = 3000) {
                start()
            }
        }
        return liveDataMap[address]!!
    }

    fun isScanning(address: String): Boolean {
        return scanClient?.isScanning() == true && liveDataMap.containsKey(address)
    }

    /**
     * 移除地址
     */
    fun remove(vararg address: String) {
        // callOnMain lets the IO timeout job call this method.
        MainHandle.callOnMain {
            address.forEach {
                liveDataMap.remove(it)
            }
            address.forEach {
                jobMap.remove(it)?.cancel()
            }
            if (liveDataMap.isEmpty()) {
                //停止所有扫描
                stop()
            }
        }
    }

    /**
     * 开始扫描
     * @param isRepeated true的时候如果已经开启了使用相同的过滤器则不在扫描，false的时候始终会扫描
     */
    fun start(isRepeated: Boolean = true) {
        MainHandle.checkMainThread()
        // The snapshot keeps insertion order, which the equality check against lastAddresses
        // depends on.
        val list = synchronized(liveDataMap) {
            liveDataMap.keys.toList()
        }
        if (scanClient?.isScanning() == true) {
            //当前在扫描
            if (isRepeated && list.isNotEmpty() && lastAddresses == list) {
                //扫描的地址列表一致
                if (BleManager.isDebug) {
                    LogUtils.w("蓝牙连接 扫描管理器: 重复开始过滤 ,  信息： $list}")
                }
                return
            }
            stop()
        }
        lastAddresses = list
        if (lastAddresses.isEmpty()) {
            return
        }
        if (BleManager.isDebug) {
            LogUtils.w("蓝牙连接 扫描管理器: 开始 ,  信息： ${lastAddresses}}")
        }
        scanClient = BleScanClient(
            addressList = lastAddresses,
            successAll = {
                //放送数据
                dispatchScanResults(it)
            }
        ).apply {
            start(false)
        }
    }

    /**
     * 停止扫描
     */
    fun stop() {
        if (scanClient?.isScanning() == true) {
            if (BleManager.isDebug) {
                LogUtils.logData("蓝牙连接 扫描管理器: 停止")
            }
        }
        // The client is cleared even if it was not scanning.
        scanClient?.stop()
        scanClient = null
    }
}
