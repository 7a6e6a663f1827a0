/*
 * Shares one BLE scanner among registered clients and passes every scan result to each of them.
 * startScan registers a client, creates the scanner on first use and restarts it when needed.
 * refreshStopJob ties the scanner's life to the client list: an empty list schedules a delayed
 * stop, and any remaining client cancels that stop.
 */
package com.pelmenix.ebike.ble.bluetooth.scan

import android.bluetooth.le.ScanSettings
import com.welranor.utils.main.ActivityUtils
import com.welranor.utils.other.coroutines.taskLaunch
import kotlinx.coroutines.Job

class BleScanSing private constructor() {

    companion object {
        /**
         * Kotlin's lazy initializes under a lock by default, so only one instance is ever created.
         */
        private val instanceLazy = lazy {
            BleScanSing()
        }

        fun getInstanceLazy(): BleScanSing {
            return instanceLazy.value
        }
    }

    private val clients = arrayListOf<BleScanClient>()

    private fun refreshStopJob() {
        if (clients.isEmpty()) {
            // The earlier pending stop is cancelled first, so at most one stop is scheduled.
            stopJob?.cancel()
            stopJob = taskLaunch(delayTime = 10000) {
                // 10s 后停止蓝牙扫描
                scanner?.stopScan()
                // Clearing the scanner makes the next startScan build a new one.
                scanner = null
            }
        } else {
            stopJob?.cancel()
            stopJob = null
        }
    }

    fun startScan(scanClient: BleScanClient) {
        if (!clients.contains(scanClient)) {
            clients.add(scanClient)
            // Adding the same client again skips this, but a stale scan is still restarted below.
            refreshStopJob()
        }
        if (scanner == null) {
            scanner = BleScannerBase(
                settings = scanSettings,
            ) { scanResult ->
                val bleDevice = scanResult.toBleDevice()
                // Iterating over a copy lets a client remove itself inside its callback.
                clients.toList().forEach {
                    it.onScanResult(bleDevice)
                }
            }
        }
        // For example, a scan started 16000 ms ago gives 16000 > 15000, so it is restarted.
        if (!scanner!!.isStarted || (System.currentTimeMillis() - scanner!!.scanStartTime) > 15000) {
            //没有扫描、或者扫描时间超过15秒，重新开始蓝牙扫描
            scanner!!.stopScan()
            scanner!!.startScan()
        }
    }

    /**
     * 删除一个蓝牙扫描结果回调，如果当前没有回调，就停止扫描
     */
    fun removeClient(scanClient: BleScanClient) {
        clients.remove(scanClient)
        refreshStopJob()
    }

    private var scanner: BleScannerBase? = null

    private var stopJob: Job? = null

    private val scanSettings by lazy {
        // 0 是 低功耗 1是 平衡 2是 低延迟
        var scanMode = ScanSettings.SCAN_MODE_LOW_POWER
        // The mode is fixed at first use, and later foreground changes do not alter it.
        if (ActivityUtils.isAppForeground) {
            scanMode = ScanSettings.SCAN_MODE_BALANCED
        }
        ScanSettings.Builder()
            .setScanMode(scanMode)
            .build()
    }

    /**
     * 当前是否正在扫描
     */
    val isScanning get() = scanner?.isStarted ?: false
}
