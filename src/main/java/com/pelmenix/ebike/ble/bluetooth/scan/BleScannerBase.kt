/*
 * Wraps the platform BLE scanner so that a started scan keeps itself going and passes each result
 * that has a device address to call. startScan and stopScan are the public entry points. beginScan
 * stops any running scan, starts a new one, arms a one-shot timeout and, when enabled, a periodic
 * restart loop. started records that scanning was requested and keeps the restart loop alive,
 * while scanning guards calls to the platform stopScan. MyScanCallback reaches back through its
 * nullable owner: any result cancels the timeout, and a failure other than already-started retries
 * the start.
 */
package com.pelmenix.ebike.ble.bluetooth.scan

import android.annotation.SuppressLint
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings

import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.taskLaunch
import com.pelmenix.ebike.ble.BleConfig
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * 描述 : 蓝牙扫描
 *
 */
@SuppressLint("MissingPermission")
class BleScannerBase(
    private val filters: List<ScanFilter> = emptyList<ScanFilter>().toMutableList(),
    private val settings: ScanSettings,
    /**
     * 刷新间隔 重新启动Scan, 不大于0不重启
     * 时间(毫秒)
     */
    val reStartTime: Long = 1000 * 30,
    /**
     *  是否重启扫描
     */
    private val isReStartTime: Boolean = false,
    /**
     * 扫描结果回调
     */
    val call: (ScanResult) -> Unit
) {


    /**
     * Set by beginScan and cleared only by stopScan.
     */
    private var started = false
    /**
     * True after a platform startScan until doStopScan runs, so the platform stopScan is called
     * only for a scan that was begun.
     */
    private var scanning = false
    /**
     * 超时
     */
    private var timeoutJob: Job? = null

    /** 上次扫描的时候   */
    var scanStartTime: Long = 0
        private set
    private var restartJob: Job? = null
    private val scanner = BleManager.get().bluetoothAdapter?.bluetoothLeScanner

    private val scanCallback by lazy {
        MyScanCallback(this)
    }

    val isStarted: Boolean get() = started
    /**
     * 蓝牙状态是否可以扫描
     */
    fun isScanEnabled() =
        BleConfig.scanEnableCheck?.invoke(BleManager.context) == true

    private fun cancelTimeout() {
        timeoutJob?.cancel()
        timeoutJob = null
    }

    /**
     * With the default 30000 ms interval and the flag set, the loop stops and restarts the scan
     * every 30 s and arms a fresh timeout each time; otherwise any earlier loop is cancelled.
     */
    private fun scheduleReStart() {
        if (reStartTime > 0 && isReStartTime) {
            restartJob?.cancel()
            restartJob = taskLaunch {
                while (isStarted) {
                    delay(reStartTime)
                    // Checked again after the delay because stopScan may have run while waiting.
                    if (started) {
                        if (BleManager.isDebug) {
                            LogUtils.w(
                                "蓝牙连接 扫描  时间到，重新扫描 ${hashCode()}"
                            )
                        }
                        //时间到了,重新扫描一次
                        doStopScan()
                        doStartScan()
                        this@BleScannerBase.startTimeout()
                    }
                }
            }
        } else {
            restartJob?.cancel()
            restartJob = null
        }
    }

    private fun beginScan() {
        started = true
        // Clears a scan left from an earlier start before the same callback is registered again.
        doStopScan()
        // Reattaches the owner that stopScan cleared, so callbacks can again cancel timeouts and
        // forward results.
        scanCallback.owner = this
        doStartScan()
        startTimeout()
        scheduleReStart()
    }

    private fun doStartScan() {
        if (BleManager.isDebug) {
            LogUtils.w(
                "蓝牙连接 扫描  startScanApi ${hashCode()}"
            )
        }
        scanning = true
        scanStartTime = System.currentTimeMillis()
        scanner?.startScan(filters, settings, scanCallback)
    }

    /**
     * After scanTimeout ms (default 3000) with no result seen by the callback, starts the scan
     * again and rearms itself, repeating every 3 s until a result arrives or the job is cancelled.
     */
    private fun startTimeout() {
        timeoutJob?.cancel()
        timeoutJob = taskLaunch(delayTime = scanTimeout) {
            // 超时内没有扫描结果则重新开始扫描
            if (!scanCallback.hasResult) {
                doStartScan()
                startTimeout()
            }
        }
    }
    private fun doStopScan() {
        if (scanning) {
            if (BleManager.isDebug) {
                LogUtils.w(
                    "蓝牙连接 扫描  stopScanApi ${hashCode()}"
                )
            }
            try {
                scanner?.stopScan(scanCallback)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            scanning = false
        }
    }

    /**
     * 开始扫描
     * @param isRequestPermission 是否申请权限
     */
    fun startScan(isRequestPermission: Boolean = true) {
        // The scan begins only when the permission callback reports true.
        if (isRequestPermission) {
            BleUtils.requestPermission {
                if (it) {
                    if (BleManager.isDebug) {
                        LogUtils.w(
                            "蓝牙连接 扫描  开始扫描 1 ${hashCode()}"
                        )
                    }
                    beginScan()
                }
            }
        } else if (isScanEnabled()) {
            // Without a permission request, BleConfig.scanEnableCheck must be set and return true;
            // a null check counts as false.
            if (BleManager.isDebug) {
                LogUtils.w(
                    "蓝牙连接 扫描  开始扫描 2 ${hashCode()}"
                )
            }
            beginScan()
        }
    }

    fun stopScan(){
        if (!started) {
            return
        }
        // Detached first so callbacks that arrive after the stop neither restart the scan nor
        // forward results.
        scanCallback.owner = null
        cancelTimeout()
        restartJob?.cancel()
        restartJob = null
        doStopScan()
        started = false
    }

    private class MyScanCallback(var owner: BleScannerBase?) : ScanCallback() {

        var hasResult = false
            private set

        /**
         * Any result cancels the pending timeout through the owner, which ends the no-result
         * retries.
         */
        fun onResult(isSuccess: Boolean) {
            this.hasResult = isSuccess
            owner?.cancelTimeout()
        }

        /**
         * Batch results count as a result but are not passed to call.
         */
        override fun onBatchScanResults(results: List<ScanResult>) {
            onResult(true)
        }

        @SuppressLint("MissingPermission")
        override fun onScanFailed(errorCode: Int) {
            if (BleManager.isDebug) {
                LogUtils.w(
                    "蓝牙连接 扫描  onScanFailed Code: $errorCode"
                )
            }
            // Already-started means a scan is running, so no retry is made; any other code
            // restarts the scan and the timeout.
            if (errorCode == SCAN_FAILED_ALREADY_STARTED) {
                return
            }
            try {
                owner?.doStartScan()
                owner?.startTimeout()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        @SuppressLint("MissingPermission")
        override fun onScanResult(
            callbackType: Int,
            result: ScanResult
        ) {
            onResult(true)
            run {
                // A result whose device or address is null or empty still counts as a result but
                // is dropped here.
                val deviceName: String = result.device?.address.orEmpty()
                if (deviceName.isEmpty()) {
                    return
                }
            }
            owner?.call?.invoke(result)
        }
    }

    /**
     * Read each time a timeout is armed, so a change applies to every instance from its next
     * timeout on.
     */
    companion object {
        /***
         * 蓝牙扫描超时时间  默认 3秒
         */
        var scanTimeout: Long = 1000 * 3
    }
}
