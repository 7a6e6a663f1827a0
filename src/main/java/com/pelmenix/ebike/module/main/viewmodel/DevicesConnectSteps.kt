/*
 * Step functions that take DevicesConnectViewModel as a parameter. Cancelling the bind dialog
 * disconnects and forgets the device, and the scan filter passes only bike-type devices. Bluetooth
 * state drives scanning for the view model's lifecycle. Binding reads motor, display and box info
 * in three suspend steps, each waiting for all of its section's parallel reads. If any read fails,
 * coroutineScope cancels the others and the step rethrows.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.ble.bluetooth.BleCommonLiveData
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/*
 * 连接设备页面（DevicesConnectViewModel）的各步骤
 */

/**
 * 绑定等待框被取消：断开正在连接的设备
 */
internal fun onUiCancel(viewModel: DevicesConnectViewModel) {
    // Disconnects only when the address is non-empty, but always clears connectData.
    viewModel.connectData?.address?.takeIf { it.isNotEmpty() }?.let { BleManager.get().disconnect(it) }
    viewModel.connectData = null
}

/**
 * 扫描只列出车辆
 */
internal fun scanFilter(device: BleDevice): Boolean = DeviceType.BIKE.bleFilter(device)

/**
 * 先列出我的车，然后扫描；蓝牙打开时重新扫描，关闭时停止扫描
 */
internal fun observeBleState(viewModel: DevicesConnectViewModel) {
    viewModel.getMyDevices()
    // The observer is bound to the view model's lifecycle owner, so it stops when that owner is
    // destroyed.
    BleCommonLiveData.instance.bleStatus.observeX(viewModel.requireLifecycleOwner()) { isOn ->
        if (isOn) {
            viewModel.scan()
        } else {
            // The scanner is stopped and nulled while Bluetooth is off.
            viewModel.bleScanner?.stopScan()
            viewModel.bleScanner = null
        }
    }
    // Scanning starts right after registration, whatever the current Bluetooth state.
    viewModel.scan()
}

/**
 * 监听蓝牙状态失败：关闭等待框
 */
internal fun onBleStateError(viewModel: DevicesConnectViewModel, throwable: Throwable) {
    LogUtils.d("连接设备：蓝牙状态 $throwable")
    // postNoResult closes the waiting dialog without a bind result.
    viewModel.bindUiHandle.postNoResult()
}

/**
 * 绑定第一步：读取电机控制器信息（SN、订单号、版本...）
 */
internal suspend fun bindStepOne(data: BikeBindData) = coroutineScope {
    data.motorInfo.loadData(this).awaitAll()
}

/**
 * 绑定第二步：读取仪表信息
 */
internal suspend fun bindStepTwo(data: BikeBindData) = coroutineScope {
    data.displayInfo.loadData(this).awaitAll()
}

/**
 * 绑定第三步：读取车联网盒子信息（IMEI...）
 */
internal suspend fun bindStepThree(data: BikeBindData) = coroutineScope {
    data.boxInfo.loadData(this).awaitAll()
}
