/*
 * Keeps a heart-rate device reconnected to the address that HrmManage reports. A lazily created
 * singleton's private constructor subscribes to the timer, connection-status and page-resume
 * events, and also schedules a first attempt after 2 seconds. Every trigger funnels into
 * repatConnect, which runs one connect coroutine at a time. A failed connect switches to main and
 * starts a scan, and a scan hit calls back into repatConnect(true). The status field caches the
 * last value so that setStatus posts only on change, and stop cancels the job, drops the scan and
 * posts END.
 */
package com.pelmenix.ebike.module.device.utils.hrm

import com.welranor.livedatabus.EventBus
import com.welranor.livedatabus.XLiveData
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.taskLaunch
import com.welranor.utils.other.coroutines.taskLaunchMain
import com.welranor.utils.other.coroutines.withContextMain
import com.pelmenix.ebike.ble.bluetooth.BleCommonLiveData
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.BleRepatConnectStatus
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.ble.bluetooth.scan.ScanManage
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils
import kotlinx.coroutines.Job

class HrmRepatConnect {
    fun getAddress(): String {
        return HrmManage.currentAddress()
    }

    private val statusLiveData = XLiveData<BleRepatConnectStatus>()

    /**
     * Holds the last value posted, so setStatus can skip repeats. For example, SUCCESS arriving
     * from both the connect job and the status observer is posted once.
     */
    private var status: BleRepatConnectStatus = BleRepatConnectStatus.INIT
    private var repatJob: Job? = null
    private var retryDelay = 0L


    /**
     * Cancelling and nulling repatJob clears the isActive guard, so the next repatConnect can
     * start a fresh attempt.
     */
    fun stop() {
        ScanManage.remove(getAddress())
        repatJob?.cancel()
        repatJob = null
        setStatus(BleRepatConnectStatus.END)
        retryDelay = 0L
    }

    companion object {
        /**
         * The instance is built on the first getInstance call, which registers the constructor's
         * observers exactly once.
         */
        private val Instance by lazy {
            HrmRepatConnect()
        }

        fun getInstance() = Instance
    }

    private constructor() {
        //监听开启定时服务
        BleCommonLiveData.instance.timerLiveData().observeForeverX {
            //重新发起重连
            if (it) {
                repatConnect()
            }
        }
        //监听连接失败，需要重连
        BleLiveData.hrm.connectStatusLiveData.observeForever {
            //连接成功
            if (it.isConnected) {
                setStatus(BleRepatConnectStatus.SUCCESS)
            } else {
                // FAIL is posted before the delayed retry, so observers see the drop even when no
                // retry follows.
                setStatus(BleRepatConnectStatus.FAIL)
                retryDelay = 0L
                //不是主动断开时，延迟重连
                if (!HrmManage.getInstance().isActivityDisconnect()) {
                    taskLaunchMain(2000L) {
                        //延迟2秒后重连
                        repatConnect()
                    }
                }

            }
        }
        //监听软件恢复activity事件,强制重发连接
        EventBus.get<Any>("EBIKE_PAGET_ONRESUME").observeForeverX {
            repatConnect()
        }

        //初始化首次启动
        taskLaunchMain(2000L) {
            //延迟2秒后重连
            repatConnect()
        }
    }

    private fun repatConnect(isScanOk: Boolean = false) {
        // With no address, or while BleManager is busy, stop is called instead of connecting,
        // which also posts END and removes any pending scan.
        if (getAddress().isEmpty() || BleManager.get().isBusy) {
            stop()
            return
        }
        //正在连接，就不管
        if (repatJob?.isActive == true) {
            return
        }
        //扫描中,但是不是扫描成功返回的也不操作
        if (!isScanOk && ScanManage.isScanning(getAddress())) {
            return
        }
        if (BleManager.isDebug) LogUtils.d("蓝牙连接->重连服务:心率 开始复位连接,currentAddress = ${getAddress()}")
        setStatus(BleRepatConnectStatus.START)
        repatJob = taskLaunch {
            val device = BleDevice.fromAddress(getAddress(), DeviceType.HRM)
            val connected = BleManager.get().connectSuspend(device)
            // A null result or a null first element counts as a failure.
            if (connected?.first?.isConnected == true) {
                setStatus(BleRepatConnectStatus.SUCCESS)
                if (BleManager.isDebug) LogUtils.d(
                    "蓝牙连接->重连服务:心率 复位连接成功,currentAddress = ${device.address}， callAddress = ${connected.first?.callAddress()}"
                )
            } else {
                setStatus(BleRepatConnectStatus.FAIL)
                if (BleManager.isDebug) LogUtils.d(
                    "蓝牙连接->重连服务:心率 复位连接失败,currentAddress = ${device.address}， callAddress = ${connected?.first?.callAddress()}"
                )

                // scan is started on the main context via withContextMain.
                withContextMain {
                    //触发扫描
                    scan()
                }

            }
        }
    }

    private fun scan() {
        // Same guard as repatConnect but without stop, so a busy manager leaves the status at
        // FAIL.
        if (getAddress().isEmpty() || BleManager.get().isBusy) {
            return
        }
        //去扫描对于的设备 然后启动实例
        BleUtils.onBluetoothState { hasPermission ->
            if (hasPermission) {
                if (BleUtils.isEnabled()) {
                    // Skipping an address already being scanned avoids adding a second observer
                    // for the same scan.
                    if (!ScanManage.isScanning(getAddress())) {
                        if (BleManager.isDebug) LogUtils.d(
                            "蓝牙连接->重连服务:心率 开始复位--扫描${getAddress()}"
                        )
                        // Each emission retries with isScanOk = true; the repatJob guard still
                        // prevents overlapping connects.
                        ScanManage.addTo(getAddress())
                            .observeForeverX {
                                repatConnect(true)
                            }
                    }
                } else {
                    if (BleManager.isDebug) LogUtils.d("蓝牙连接->重连服务:心率 复位失败，蓝牙未开启2")
                }
            } else {
                if (BleManager.isDebug) LogUtils.d("蓝牙连接->重连服务:心率 复位失败，蓝牙权限丢失")
            }
        }
    }

    private fun setStatus(status: BleRepatConnectStatus) {
        if (this.status != status) {
            this.status = status
            statusLiveData.post(status)
        }
    }
}
