/*
 * Drives a screen for picking and connecting a Bluetooth device of DeviceType.HRM: it shows the
 * saved device, scans for nearby ones and connects to the one the user chooses. onCreate asks for
 * permission, switches Bluetooth on, pauses BleHandle, loads the saved device into devices and
 * starts scan. A Bluetooth-status observer restarts the scan or clears its results. Each scan
 * result attaches scan data to saved entries and puts only unsaved devices into scanResults.
 * connectDevice saves the connected address, posts it on the "HRM_CONNECT" bus and closes the
 * screen, and onDestroy stops the scanner and unpauses BleHandle.
 */
package com.pelmenix.ebike.module.device.viewmodel

import android.annotation.SuppressLint
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleCommonLiveData
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.ble.bluetooth.message.BleHandle
import com.pelmenix.ebike.ble.bluetooth.scan.BleScanner
import com.pelmenix.ebike.ble.bluetooth.scan.toBleDevice
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.mode.javabean.HrmConnectData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@SuppressLint("MissingPermission")
class HrmConnectViewModel : BaseViewModel() {
    /**
     * Empty means no name filter; otherwise the value is used as a regex that must match the whole
     * device name, so "HR.*" accepts "HR200" but not "MyHR".
     */
    var flagType = ""
        private set

    /**
     * Starts with one placeholder entry whose dev is null; getMyDevices clears it, and
     * connectDevice ignores entries like it.
     */
    val devices = MutableLiveData<MutableList<HrmConnectData>>().apply {
        value = mutableListOf(HrmConnectData(null, "", false))
    }
    val scanResults = MutableLiveData<MutableList<HrmConnectData>>().apply {
        value = mutableListOf()
    }
    /**
     * Replaced on every scan, and the old instance is stopped first.
     */
    var scanner: BleScanner? = null
    var selectedData: HrmConnectData? = null
        private set

    /**
     * Built on first use; cancelling the dialog disconnects the selected device's address, or ""
     * when that address is null.
     */
    val bindUiHandle by lazy {
        HttpUiHandle.forContext(context).apply {
            setCanceledOnTouchOutside(false)
            setCancelListener {
                if (selectedData != null) {
                    BleManager.get().disconnect(selectedData?.address ?: "")
                }

            }
        }
    }

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        // A missing extra becomes "", which turns the name filter off.
        flagType = intent.getStringExtra("FLAG_TYPE") ?: ""
    }

    /**
     * Returns before showing progress when dev is null; on failure the error is printed and the
     * progress is dismissed with postNoResult, and the screen stays open.
     */
    fun connectDevice(dev: HrmConnectData, isToScan: Boolean = false) {
        if (dev.dev == null) return
        bindUiHandle.postRequestStart()
        selectedData = dev
        BleManager.get().connect(dev.dev!!, isToScan) { device, err ->
            if (device == null) {
                err?.printStackTrace()
                bindUiHandle.postNoResult()
            } else {
                // The address is saved under hrmMacInfoKey, so the next getMyDevices lists this
                // device as the saved one.
                StoreUtils.putString(SpKey.hrmMacInfoKey, device.address, "default")
                EventBus.get<String>("HRM_CONNECT").post(device.address)
                RouterJump.openHeartRateInfo()
                finish()
            }
        }
    }

    fun getMyDevices(): Job {
        // Falls back to the app-wide exception handler when none is set
        var launchContext: CoroutineContext = EmptyCoroutineContext
        // The context starts empty, so the app-wide handler is added whenever BaseUtils has one.
        if (launchContext[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            launchContext += BaseUtils.coroutineExceptionHandler!!
        }
        return viewModelScope.launch(launchContext) {
            delay(0L)
            devices.value!!.clear()
            val savedAddress = StoreUtils.getString(SpKey.hrmMacInfoKey, "", "default")
            // With no saved address the list stays empty and the placeholder is gone.
            if (savedAddress.isNotEmpty()) {
                // When getRemoteDevice yields null, the entry shows the raw address as its name
                // and keeps a null dev, so connectDevice skips it.
                val mDevice = BleUtils.getRemoteDevice(savedAddress)?.let {
                    // Build a BleDevice from the stored address
                    BleDevice(it, DeviceType.HRM)
                }
                devices.value!!.add(
                    HrmConnectData(
                        mDevice,
                        mDevice?.name ?: savedAddress,
                        BleManager.get().isConnected(savedAddress)
                    )
                )
            }
            // Changing the list in place does not notify observers; assigning the same list again
            // does.
            devices.value = devices.value
        }
    }

    fun scan(): Job {
        var launchContext: CoroutineContext = EmptyCoroutineContext
        if (launchContext[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            launchContext += BaseUtils.coroutineExceptionHandler!!
        }
        return viewModelScope.launch(launchContext) {
            delay(0L)
            // Scanning only starts while Bluetooth is enabled; otherwise the old scanner keeps
            // running.
            if (BleUtils.isBleEnabled(true)) {
                scanner?.stopScan()
                scanner = null
                // Each success call rebuilds scanResults from the new batch: it clears the list,
                // adds one entry per device whose address is not already in devices, then posts
                // the list again.
                scanner = BleScanner(
                    filterCall = { device: BleDevice ->
                        if (flagType.isEmpty()) device.deviceType == DeviceType.HRM
                        else device.deviceType == DeviceType.HRM && device.name.matches(Regex(flagType))
                    },
                    success = { scanResults ->
                        // 1. 更新扫描结果列表
                        val mList = this@HrmConnectViewModel.scanResults.value!!
                        mList.clear()

                        // 2. 设置devices中的dev的scanResult
                        val currentDevices = devices.value
                        if (currentDevices != null) {
                            // Every saved entry gets its matching scan result, or null when the
                            // device is not in this batch. The devices LiveData is not posted
                            // again, so observers are not told.
                            for (device in currentDevices) {
                                // 查找与当前设备地址匹配的扫描结果
                                val matchingScanResult = scanResults.find { scanResult ->
                                    device.address == scanResult.device.address
                                }

                                // 处理scanResult可能为null的情况
                                device.scanResult = matchingScanResult
                            }
                        }

                        // 过滤scanResults，只保留地址不在已有列表中的设备
                        val filteredScanResults = scanResults.filter { scanResult ->
                            // 检查设备地址是否在已有列表中
                            devices.value!!.find { it.address == scanResult.device.address } == null
                        }

                        val newDevices = filteredScanResults.mapIndexed { _, scanResult ->
                            HrmConnectData(scanResult.toBleDevice(), scanResult.device.name ?: "", false, scanResult)
                        }

                        this@HrmConnectViewModel.scanResults.value!!.addAll(newDevices)

                        this@HrmConnectViewModel.scanResults.value = this@HrmConnectViewModel.scanResults.value
                    }
                ).apply { startScan() }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        BleUtils.requestPermission {
            if (!it) {
                SuperToast.show(ResUtils.getString(R.string.permission_denied))
                finish()
                return@requestPermission
            }

            // This handler closes the screen on any error; because one is already set, the check
            // below never adds the app-wide handler here.
            var launchContext: CoroutineContext =
                EmptyCoroutineContext + CoroutineExceptionHandler { _, _ -> finish() }
            if (launchContext[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                launchContext += BaseUtils.coroutineExceptionHandler!!
            }
            viewModelScope.launch(launchContext) {
                delay(0L)
                BleUtils.isAutoOpenRequested = false
                if (BleUtils.openBleSuspend()) {
                    // A true status calls scan, which replaces the scanner; a false status empties
                    // the results and stops the current scanner.
                    BleCommonLiveData.instance.bleStatus.observeX(requireLifecycleOwner()) {
                        if (it) scan()
                        else {
                            scanResults.value!!.clear()
                            scanResults.value = scanResults.value
                            scanner?.stopScan()
                        }
                    }
                    // Stays paused while this screen is open, and onDestroy turns it back on.
                    BleHandle.instanceLazy.paused = true
                    getMyDevices()
                    scan()
                } else {
                    // The screen closes when Bluetooth could not be switched on.
                    finish()
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scanner?.stopScan()
        scanner = null
        BleHandle.instanceLazy.paused = false
        // Dismisses any progress dialog still shown by an unfinished connectDevice call.
        bindUiHandle.postNoResult()
    }

}
