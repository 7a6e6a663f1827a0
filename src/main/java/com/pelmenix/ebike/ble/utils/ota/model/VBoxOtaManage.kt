/*
 * Runs a firmware update through the Nordic DFU library. checkFirmware stores the file and device
 * info, registers a progress listener and starts the DFU service for the connected bike's address.
 * The listener turns progress, completion, abort and errors into OtaResult posts on otaLiveData.
 * Each final callback unregisters the listener through onDestroy, and start() aborts a running
 * transfer through the stored controller.
 */
package com.pelmenix.ebike.ble.utils.ota.model

import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.ble.nordic.PelmenixDfuService
import com.pelmenix.ebike.ble.utils.ota.AbsBaseOtaManage
import com.pelmenix.ebike.ble.utils.ota.DeviceInfoData
import com.pelmenix.ebike.ble.utils.ota.OtaManage
import com.pelmenix.ebike.ble.utils.ota.OtaResult
import com.pelmenix.ebike.ble.utils.ota.OtaStatus
import com.welranor.utils.other.LogUtils
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceController
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import java.io.File

/**
 * VBox 蓝牙模块的升级：固件包（zip）交给 Nordic DFU 库，由 [PelmenixDfuService] 传输，进度转成 [OtaResult]
 */
class VBoxOtaManage : AbsBaseOtaManage() {

    override val bikeType: BikeType = BikeType.VBOX_BLE

    private var controller: DfuServiceController? = null

    private val listener = object : DfuProgressListenerAdapter() {
        override fun onProgressChanged(deviceAddress: String, percent: Int, speed: Float, avgSpeed: Float, currentPart: Int, partsTotal: Int) {
            // The percent comes straight from the library, and every change is posted as
            // OTA_UPDATE.
            progress = percent
            post(OtaStatus.OTA_UPDATE)
        }

        override fun onDfuCompleted(deviceAddress: String) {
            // Set to 100 so the success post always carries full progress.
            progress = 100
            post(OtaStatus.OTA_SUCCESS)
            onDestroy()
        }

        override fun onDfuAborted(deviceAddress: String) {
            post(OtaStatus.OTA_STOP)
            onDestroy()
        }

        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
            LogUtils.d("VBox OTA 失败 $error $message")
            // The library's error code travels in the result; message is only logged, and
            // errorType is dropped.
            post(OtaStatus.OTA_FAIL, error)
            onDestroy()
        }
    }

    private fun post(status: OtaStatus, errorCode: Int? = null) {
        this.status = status
        // status is stored before posting, so it matches the posted result; progress is whatever
        // the last update left.
        OtaManage.getInstanceLazy().otaLiveData.post(OtaResult(bikeType, status, errorCode, progress))
    }

    /**
     * 固件包存在且车辆已连接时开始升级
     */
    override fun checkFirmware(file: File, device: DeviceInfoData): Boolean {
        // Returns false with nothing registered when no bike is connected, or when the file is
        // missing or empty.
        val service = BleManager.get().currentService ?: return false
        if (!file.exists() || file.length() <= 0) return false
        firmwareFile = file
        deviceInfoData = device
        val context = BleManager.context
        DfuServiceInitiator.createDfuNotificationChannel(context)
        // The listener is registered before the service starts, so early progress events reach it.
        DfuServiceListenerHelper.registerProgressListener(context, listener)
        // The target is the connected client's address and device name, and the returned
        // controller is kept for start().
        controller = DfuServiceInitiator(service.address)
            .setDeviceName(service.device.name)
            .setKeepBond(false)
            .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
            .setZip(file.path)
            .start(context, PelmenixDfuService::class.java)
        post(OtaStatus.OTA_START)
        return true
    }

    /**
     * 停止升级
     */
    override fun start() {
        // Sets OTA_STOP before aborting. If the library reports the abort, onDfuAborted posts
        // OTA_STOP and unregisters; with no controller yet, no abort is sent.
        status = OtaStatus.OTA_STOP
        controller?.abort()
    }

    override fun onDestroy() {
        // Only unregisters the listener; the controller stays stored.
        DfuServiceListenerHelper.unregisterProgressListener(BleManager.context, listener)
    }
}
