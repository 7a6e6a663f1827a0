/*
 * Scan callback that refreshes the scan record of every saved device with the hit's address, adds
 * the hit to scanResults only when no saved device matched, and always adds it to qrScanDevices.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.module.main.mode.javabean.DevicesConnectData

internal class ScanCallbackLambda(
    private val viewModel: ConnectBikeViewModel,
) : (BleDevice) -> Unit {
    override fun invoke(curData: BleDevice) {
        LogUtils.d("扫描回调")
        var isHave = false
        run {
            viewModel.myDevices.value?.forEach {
                if (curData.address == it.address) {
                    it.scanResult = curData.getScanRes()
                    isHave = true
                }
            }
        }
        val newData = DevicesConnectData(curData, curData.name, false, curData.getScanRes())
        if (!isHave) {
            viewModel.scanResults.value!!.add(newData)
            // Assigning a sorted copy, strongest signal first and null rssi last, is what notifies
            // observers, since adding to the held list does not.
            viewModel.scanResults.value = viewModel.scanResults.value!!.sortedByDescending {
                it.dev?.rssi
            }.toMutableList()
        }
        viewModel.qrScanDevices.value!!.add(newData)
        viewModel.qrScanDevices.value = viewModel.qrScanDevices.value!!.sortedByDescending {
            it.dev?.rssi
        }.toMutableList()
    }
}
