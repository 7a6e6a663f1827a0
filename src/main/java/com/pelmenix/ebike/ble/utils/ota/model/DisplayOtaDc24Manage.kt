/*
 * Runs a firmware update of the display over BLE by streaming a file in numbered packets and
 * reading the display's notifications. checkFirmware selects the GATT service, sizes packets from
 * the MTU and starts an IO coroutine that sends an enter request and then data packets. After each
 * window that coroutine blocks on a shared lock until an answer arrives or a 3-second timer fires.
 * prepareOtaFile must run first so that dispatchResponse receives notifications; it checks the
 * checksum, stores the window size and the acknowledged index, and wakes the waiting coroutine.
 * Progress, success and failure go out through postResult.
 */
package com.pelmenix.ebike.ble.utils.ota.model

import android.bluetooth.BluetoothGattCharacteristic

import androidx.lifecycle.Observer

import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.taskLaunch
import com.welranor.utils.other.coroutines.taskLaunchIO
import com.welranor.utils.other.file.FileIOUtils
import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.ble.bluetooth.service.BleService
import com.pelmenix.ebike.ble.bluetooth.service.call.BleDeviceServices
import com.pelmenix.ebike.ble.utils.ota.AbsBaseOtaManage
import com.pelmenix.ebike.ble.utils.ota.DeviceInfoData
import com.pelmenix.ebike.ble.utils.ota.OtaException
import com.pelmenix.ebike.ble.utils.ota.OtaManage
import com.pelmenix.ebike.ble.utils.ota.OtaResult
import com.pelmenix.ebike.ble.utils.ota.OtaStatus
import com.pelmenix.ebike.ble.utils.ota.enumm.OtaConfig
import com.pelmenix.ebike.ble.utils.ota.message.Dc24OtaMessage

import java.io.File
import java.util.UUID

import kotlin.math.ceil

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * 仪表DC24 OTA
 */
class DisplayOtaDc24Manage(val otaConfig: OtaConfig) : AbsBaseOtaManage() {
    val logTag = "仪表DC24 OTA "

    override val bikeType = BikeType.Display

    private var otaJob2: Job? = null //等待响应的超时任务
    /**
     * Monitor shared by the transfer coroutine, which waits on it, and by the response path and
     * the timer, which notify it; isAnswered is read and written only under it.
     */
    private val lock = Object()
    // 收到响应的标记，由lock保护
    private var isAnswered = false
    // 当前写入位置 - OTA之前会设置
    private var currentIndex: Int = 0

    // 窗口大小 - 最开始会请求一次拿到
    private var windowSize: Int = 0

    // 重试次数
    private var retryCount2: Int = 0

    //总包数
    private var totalPackets = 0


    /**
     * Cancels the pending response timer so it cannot mark a wait as failed after an answer has
     * arrived or the wait has ended.
     */
    private fun cancelJob() {
        otaJob2?.cancel()
        otaJob2 = null
    }

    /**
     * Stops the transfer coroutine and reports failure with the exception's code, for example
     * 10010 when the display rejects the enter request; the send loop also sees OTA_FAIL and
     * exits.
     */
    private fun failOta(exo: OtaException) {
        exo.printStackTrace()
        LogUtils.d("$logTag 失败${exo.code}")
        otaJob?.cancel()
        otaJob = null
        status = OtaStatus.OTA_FAIL
        postResult(OtaResult(BikeType.Display, status, errorCode = exo.code))
    }

    /**
     * --------------------观察数据----------------------------
     */
    private val onRawBleDataCall by lazy {
        Observer<BluetoothGattCharacteristic> {
            // Only notifications from the OTA service's notify characteristic are parsed; other
            // changes on the shared live data are ignored.
            if (it.service.uuid == serviceUuid
                && it.uuid == notifyCharUuid
            ) {
                dispatchResponse(it.value)
            }
        }
    }

    override fun prepareOtaFile() {
        // Removing the observer before adding it keeps one registration when this runs more than
        // once.
        BleLiveData.bike.changedRawLiveData.unObserve(onRawBleDataCall)
        BleLiveData.bike.changedRawLiveData.observeForeverX(onRawBleDataCall)
    }

    private fun dispatchResponse(value: ByteArray?) {
        if (value == null) return
        // A usable frame needs the type, sub-code, result code and trailing checksum, so frames of
        // three bytes or fewer are dropped.
        if (value.size <= 3) return
        // The last byte must equal the checksum of every byte before it.
        val checkSum = Dc24OtaMessage.checksum(value.copyOfRange(0, value.size - 1))
        if (checkSum != value[value.size - 1]) {
            LogUtils.d("$logTag 数据错误 ${HexUtils.bytesToHex(value, " ")}")
            return
        }//数据错误直接不管了
        // Byte 2 is the result code; zero means the display accepted the step.
        val checkCode = value[2].toInt()
        when (value[0]) {
            0xFC.toByte() -> {//固件升级
                val code = value[1].toInt().and(0xFF)
                when (code) {
                    0xF1 -> {//进入OTA
                        if (checkCode == 0) {
                            // The display may send the window size in byte 4; a four-byte reply
                            // has none, so three packets per acknowledgement is used.
                            windowSize = value.getOrNull(4)?.toInt() ?: 3
                            wakeWaiter()
                        } else {
                            failOta(OtaException(10010, "进入OTA失败"))
                        }
                    }

                    0xF2 -> {//处理写入内容
                        if (checkCode == 0) {
                            // A successful acknowledgement resets the consecutive-timeout count
                            // used by the send loop.
                            retryCount2 = 0
                            // Bytes 3 and 4 carry the index the display has accepted and are
                            // reversed before conversion; the send loop resumes at this index plus
                            // one.
                            val data = value.copyOfRange(3, (5).coerceAtMost(value.size)).reversedArray()
                            currentIndex = HexUtils.bytesToInt(data)
                            LogUtils.d("$logTag 读取的下标${currentIndex}")
                            wakeWaiter()
                            reportProgress()
                        } else {
                            failOta(OtaException(10020, "发送数据失败"))
                        }
                    }

                    else -> {}
                }
            }

            0xF3.toByte() -> {
                if (checkCode == 0) {
                    // An end reply pins the index to the last packet so progress reaches 100
                    // before success is posted.
                    currentIndex = totalPackets - 1
                    reportProgress()
                    finishOta()
                } else {
                    failOta(OtaException(10030, "结束的时候失败"))
                }
            }

            else -> {}
        }
    }

    /**
     * The posted result's status is stored before the result goes to the shared OTA live data.
     */
    fun postResult(result: OtaResult) {
        status = result.status
        OtaManage.getInstanceLazy().otaLiveData.post(result)
    }


    /**
     * Called only from the timer of a wait that may not be retried; cancels the transfer coroutine
     * and reports failure with code 10040.
     */
    private fun onTimeout() {
        LogUtils.d("$logTag 失败 超时")
        otaJob?.cancel()
        otaJob = null
        status = OtaStatus.OTA_FAIL
        postResult(OtaResult(BikeType.Display, status, errorCode = 10040))
    }

    /**
     * Cancelling the timer first stops it from marking the wait as failed; setting isAnswered lets
     * a waiter that has not blocked yet skip the wait.
     */
    private fun wakeWaiter() {
        cancelJob()
        synchronized(lock) {
            isAnswered = true
            runCatching {
                lock.notifyAll()
            }
        }
    }

    // 等待响应
    private fun sendDataWait(timeOut: Long, isCallTimeOut: Boolean): Boolean {
        // The timer sets isSuccess to false and notifies, so the loop below ends on whichever
        // comes first, an answer or the timeout; with isCallTimeOut false a timeout only returns
        // false so the caller can retry.
        var isSuccess = true
        otaJob2 = taskLaunch(delayTime = timeOut) {
            isSuccess = false
            if (isCallTimeOut) {
                onTimeout()
            }
            synchronized(lock) {
                runCatching {
                    lock.notifyAll()
                }
            }
        }
        synchronized(lock) {
            while (!isAnswered && isSuccess) {
                lock.wait()
            }
            // Cleared under the lock so the next wait needs a new answer.
            isAnswered = false
        }
        cancelJob()
        return isSuccess
    }

    //OTA完成
    private fun finishOta() {
        status = OtaStatus.OTA_SUCCESS
        postResult(OtaResult(BikeType.Display, status, percent = 100))
    }

    private fun reportProgress() {
        status = OtaStatus.OTA_UPDATE
        // Percent counts packets up to and including currentIndex: with index 3 of 8 packets, (4 /
        // 8) * 100 = 50.
        val percent = (((currentIndex + 1).toFloat() / totalPackets) * 100).toInt()
        postResult(OtaResult(BikeType.Display, status, percent = percent))
    }

    /**
     * Cancels the transfer and detaches the observer registered by prepareOtaFile.
     */
    override fun onDestroy() {
        if (otaJob != null) {
            otaJob?.cancel()
            otaJob = null
        }
        BleLiveData.bike.changedRawLiveData.unObserve(onRawBleDataCall)
    }

    private val bleService by lazy {
        BleService()
    }

    /**
     * Service, notify and write UUIDs passed to selectServices; notify and write use the same
     * characteristic.
     */
    private val deviceServices = BleDeviceServices(
        listOf(),
        UUID.fromString("0000FF10-0000-1000-8000-00805F9B34FB"),
        UUID.fromString("0000FF11-0000-1000-8000-00805F9B34FB"),
        UUID.fromString("0000FF11-0000-1000-8000-00805F9B34FB"),
    )

    /**
     * Used by the observer to filter notifications; they match deviceServices' UUIDs apart from
     * letter case, which UUID.fromString ignores.
     */
    companion object {
        val serviceUuid: UUID = UUID.fromString("0000FF10-0000-1000-8000-00805f9b34fb")
        val notifyCharUuid: UUID = UUID.fromString("0000FF11-0000-1000-8000-00805f9b34fb")
        val writeCharUuid: UUID = UUID.fromString("0000FF11-0000-1000-8000-00805f9b34fb")
    }

    /**
     * ---------------------Ota核心----------------------------
     */
    /**
     *检测OTA文件是否正常
     */
    override fun checkFirmware(file: File, deviceInfoData: DeviceInfoData): Boolean {
        firmwareFile = file
        // Returns false on a missing or empty file, or when status is already OTA_STOP after
        // start().
        if (!file.exists() || file.length() <= 0 || status == OtaStatus.OTA_STOP) return false

        this.deviceInfoData = deviceInfoData
        // -1 means nothing is acknowledged yet, so a timeout on the first window resumes at index
        // 0.
        currentIndex = -1
        retryCount2 = 0
        val service = BleManager.get().currentService ?: return false
        service.gatt ?: return false
        bleService.selectServices(service, listOf(deviceServices))
        // 确保服务和特征值已发现
        if (bleService.service == null || bleService.notify == null || bleService.write == null) {
            return false
        }
        // With no MTU, 24 is used. If the MTU has room for the configured size plus 4, the
        // configured size is used, else MTU minus 7: with an MTU of 100 and a configured size of
        // 128, 100 < 132, so each packet carries 93 bytes.
        packetSize = BleManager.get().currentService?.mtu ?: 24
        if (packetSize >= otaConfig.packetSize + 4) {
            packetSize = otaConfig.packetSize
        } else {
            packetSize -= 7
        }
        byteOffset = System.currentTimeMillis()
        // off the main thread: each window waits (blocking) for the display's answer, which comes on the main thread
        otaJob = taskLaunchIO(delayTime = 0) {
            delay(1000)
            try {
                val bytes = FileIOUtils.readBytes(file)
                // Rounded up so a last partial chunk gets its own packet: 1000 bytes in 128-byte
                // packets give 8.
                totalPackets = ceil((bytes.size.toFloat() / packetSize)).toInt()
                // The enter-OTA request is sent up to three times. The loop stops at the first
                // reply. Only the third timeout fails the OTA.
                for (i in 1..3) {
                    // Enter request: 0xF1 0x01 followed by the file length in four bytes.
                    val data = byteArrayOf(0xF1.toByte(), 0x01)
                        .plus(HexUtils.intToBytes(bytes.size, 4, true))
                    Dc24OtaMessage(
                        command = data
                    ).toBleRequest().send()
                    if (sendDataWait(3000, i >= 3)) break
                }
                LogUtils.d("$logTag packageSize = $packetSize,packCount = $totalPackets")
                var index = 0
                // Ends once the index passes the last packet, or when start(), a timeout or a
                // failure reply changes status.
                while (index < totalPackets && status != OtaStatus.OTA_STOP && status != OtaStatus.OTA_FAIL) {
                    LogUtils.d("$logTag 当前包：$index")
                    val starIndex = packetSize * index
                    val endIndex = (starIndex + packetSize).coerceAtMost(bytes.size)

                    val data = if (starIndex > bytes.size - 1) byteArrayOf()
                    else bytes.copyOfRange(starIndex, endIndex)

                    // Each data packet is 0xF2, the packet index in two bytes, then the chunk.
                    val body = byteArrayOf(0xF2.toByte()) +
                            HexUtils.intToBytes(index, 2, true) +
                            data
                    Dc24OtaMessage(
                        command = body
                    ).toBleRequest().send()
                    // Only the last packet of each window and the final packet wait for an answer:
                    // with windowSize 3 and 8 packets, indexes 2, 5 and 7 wait.
                    val isWaitAck = ((index + 1) % windowSize == 0 || index == totalPackets - 1)
                    val result = if (isWaitAck) {
                        // The third consecutive timeout, with retryCount2 already 2, reports
                        // failure; earlier ones return false for a resend.
                        sendDataWait(3000, retryCount2 >= 2)
                    } else {
                        delay(20)
                        true
                    }
                    // After a timeout, sending restarts just after the last index the display
                    // acknowledged, so a lost window is sent again.
                    if (!result) {
                        retryCount2++
                        // 重试时回退索引
                        index = currentIndex + 1
                    } else {
                        if (!isWaitAck) {
                            index++
                            continue
                        }
                        // The display's acknowledged index, not the local one, picks the next
                        // packet, so the display can have packets resent from an earlier point.
                        index = currentIndex + 1
                    }
                }

            } catch (e: Throwable) {
                // Any error in the coroutine, including reading the file, fails with code 10.
                failOta(OtaException(10, "全局错误"))
            }
        }
        return true
    }

    /**
     * Sets status to OTA_STOP, which ends the send loop, and cancels the transfer coroutine.
     */
    override fun start() {
        status = OtaStatus.OTA_STOP
        otaJob?.cancel()
        otaJob = null
    }
}
