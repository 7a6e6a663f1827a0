/*
 * Handles one batch of scan results. Each saved device in devicesLiveData gets its matching result
 * attached, and every other result becomes a new deviceHistory entry. The history list is rebuilt
 * from scratch on each call.
 */
package com.pelmenix.ebike.module.main.viewmodel

import android.bluetooth.le.ScanResult
import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.ble.bluetooth.scan.toBleDevice
import com.pelmenix.ebike.module.main.mode.javabean.DevicesConnectData

private class ScanResultsCallback(private val viewModel: DevicesConnectViewModel) : (List<ScanResult>) -> Unit {
    override fun invoke(results: List<ScanResult>) {
        LogUtils.d("扫描回调")
        viewModel.deviceHistory.value!!.clear()
        // A saved device missing from this batch gets null, losing any earlier result.
        viewModel.devicesLiveData.value?.forEach { bleDevice ->
            bleDevice.scanResult = results.firstOrNull { it.device.address == bleDevice.address }
        }
        // Results whose address matches a saved device are kept out of the history list.
        val resultNotRepeat = results.filter { result ->
            !viewModel.devicesLiveData.value!!.any { it.address == result.device.address }
        }
        viewModel.deviceHistory.value!!.addAll(
            resultNotRepeat.map {
                // A device with no advertised name gets an empty string as its name.
                DevicesConnectData(
                    it.toBleDevice(),
                    it.device.name ?: "",
                    false,
                    it
                )
            }
        )
        // Self-assignment notifies observers of the in-place edits above.
        viewModel.deviceHistory.value = viewModel.deviceHistory.value
    }
}

/**
 * 扫描结果回调：刷新我的设备的扫描结果，其他设备放到 deviceHistory
 */
internal fun onScanResult(viewModel: DevicesConnectViewModel, results: List<ScanResult>) =
    ScanResultsCallback(viewModel).invoke(results)
