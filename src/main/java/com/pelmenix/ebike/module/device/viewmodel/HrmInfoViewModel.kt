/*
 * Reads the saved heart-rate monitor address from storage when the screen is created and publishes
 * it as a HrmConnectData through myDevicesLiveData. onCreate starts getData and getMyDevices, and
 * each runs through launchUI in viewModelScope with the shared BaseUtils exception handler added
 * when one is set.
 */
package com.pelmenix.ebike.module.device.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.module.device.mode.javabean.HrmConnectData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class HrmInfoViewModel : BaseViewModel() {
    private val dataLiveData = MutableLiveData<Any>()
    val myDevicesLiveData = MutableLiveData<HrmConnectData>()

    // Launches in viewModelScope, adding the global exception handler when the context has none
    private fun launchUI(job: suspend () -> Unit): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context += BaseUtils.coroutineExceptionHandler!!
            }
        }
        return viewModelScope.launch(context) {
            job()
        }
    }

    fun getData() = launchUI {
        delay(0)
    }

    fun getMyDevices() = launchUI {
        delay(0)
        // Reads from the "default" store with an empty default, so a missing entry publishes
        // nothing.
        val addr = StoreUtils.getString(SpKey.hrmMacInfoKey, "", "default")
        if (addr.isNotEmpty()) {
            // 已保存心率计广播地址
            // 将字符串转换为BluetoothDevice
            val bluetoothDevice = BleUtils.getRemoteDevice(addr)
            // When BleUtils gives no device, connectDevice stays null and the entry falls back to
            // the raw address as its name.
            val connectDevice = bluetoothDevice?.let {
                return@let BleDevice(it, DeviceType.HRM)
            }
            // Connection state is asked of BleManager by address, so it is reported even when no
            // BleDevice could be built. Setting value directly relies on viewModelScope running on
            // the main thread.
            myDevicesLiveData.value = HrmConnectData(
                connectDevice,
                connectDevice?.name ?: addr,
                BleManager.get().isConnected(addr)
            )
        }

    }

    // 页面创建时回调
    override fun onCreate() {
        super.onCreate()
        // Each call launches its own coroutine and neither is awaited.
        getData()
        getMyDevices()
    }

}
