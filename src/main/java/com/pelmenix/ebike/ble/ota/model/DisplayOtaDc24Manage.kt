/*
 * Runs a display firmware update over BLE. checkFile checks the file, binds the GATT service and
 * starts a coroutine that announces the image size and then streams the image in numbered packets,
 * stopping for a device acknowledgement at each group boundary. Replies arrive through the
 * observer that prepareFirmwareFile registers. onDataReceived checks them and wakes the sender
 * through notifyWaiters on the shared lock. The sender coroutine, the timeout job and the reply
 * path all share packageIndex, ackGroupSize, retryCount, replied and status, and each outcome goes
 * out through postResult.
 */
package com.pelmenix.ebike.ble.ota.model

import android.bluetooth.BluetoothGattCharacteristic

import androidx.lifecycle.Observer

import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.taskLaunch
import com.welranor.utils.other.file.FileIOUtils
import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.ble.bluetooth.service.BleService
import com.pelmenix.ebike.ble.bluetooth.service.call.BleDeviceServices
import com.pelmenix.ebike.ble.ota.AbsBaseOtaManage
import com.pelmenix.ebike.ble.ota.OtaException
import com.pelmenix.ebike.ble.ota.OtaManage
import com.pelmenix.ebike.ble.ota.OtaResult
import com.pelmenix.ebike.ble.ota.OtaStatus
import com.pelmenix.ebike.ble.ota.message.Dc24OtaMessage

import java.io.File
import java.util.UUID

import kotlin.math.ceil
import kotlin.math.min

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class DisplayOtaDc24Manage(override val initPacketSize: Int) : AbsBaseOtaManage() {
    val logTag: String = "OTA 仪表DC24 "
    private val bikeType: BikeType = BikeType.HMI

    //绑定的服务数据
    private val deviceServices = BleDeviceServices(
        emptyList(),
        serviceUuid = UUID.fromString("0000FF10-0000-1000-8000-00805F9B34FB"),
        getCharacteristicUuid = UUID.fromString("0000FF11-0000-1000-8000-00805F9B34FB"),
        writeCharacteristicUuid = UUID.fromString("0000FF11-0000-1000-8000-00805F9B34FB")
    )

    /**
     * Holds the last packet index the device confirmed. It starts at -1 so the first resend after
     * a failed wait begins at packet 0.
     */
    private var packageIndex = 0 //当前发到的包
    /**
     * Comes from the enter-OTA reply. Every ackGroupSize-th packet, and the final packet, waits
     * for an ACK.
     */
    private var ackGroupSize = 0 //ACK响应的数据组大小
    /**
     * Counts failed ACK waits. A successful F2 reply sets it back to 0. Once it reaches 2, the
     * next timeout fails the whole update.
     */
    private var retryCount = 0 //重试次数
    private var packCount = 0 //总包数


    private val bleServiceLazy by lazy {
        BleService()
    }
    private var job2: Job? = null
    /**
     * notifyWaiters sets this under the lock and sendDataAndWait clears it, so a reply that
     * arrives before the sender starts waiting is not lost.
     */
    private var replied = false //已收到设备回复

    private fun cancelJob() {
        job2?.cancel()
        job2 = null
    }

    /**
     * Status is assigned before broadcasting, so the send loop sees OTA_FAIL or OTA_STOP on its
     * next check.
     */
    fun postResult(result: OtaResult) {
        status = result.status
        OtaManage.getInstanceLazy().otaLiveData.post(result)
    }

    override fun checkFile(file: File): Boolean {
        dataFile = file
        // Returns false without launching anything if the file is missing or empty, or if the
        // update was stopped.
        if (!file.exists() || file.length() <= 0 || status == OtaStatus.OTA_STOP) {
            return false
        }

        packageIndex = -1
        retryCount = 0
        replied = false
        val gattXBleService = BleManager.get().currentService
        val gatt = gattXBleService?.gatt
        if (gattXBleService == null || gatt == null) {
            return false
        }
        bleServiceLazy.bindServices(
            gattXBleService,
            listOf(deviceServices)
        )
        if (bleServiceLazy.device == null || bleServiceLazy.gatt == null || bleServiceLazy.characteristic == null) {
            return false
        }
        maxPacketSize = BleManager.get().currentService?.mtu ?: 24
        // Example: with initPacketSize 128 and an MTU of 247, 247 >= 132, so chunks are 128 bytes.
        // With an MTU of 100, chunks are 93 bytes.
        maxPacketSize =
            if (maxPacketSize >= (initPacketSize + 4)) initPacketSize else maxPacketSize - 7
        sentBytes = System.currentTimeMillis()


        job = taskLaunch {
            // The one-second pause gives the observer time to be in place before the first command
            // goes out.
            delay(1000)
            try {
                val f = FileIOUtils.readBytes(file)
                // Example: a 1000-byte image with 128-byte chunks gives ceil(7.81) = 8 packets,
                // and the last one carries 104 bytes.
                packCount = ceil(f.size / maxPacketSize.toFloat()).toInt()

                /**循环发送3次*/
                (1..3).forEach {
                    // The loop does not stop early on a reply, so the F1 command always goes out
                    // three times. A timeout on the first two waits just moves on, and a timeout
                    // on the third calls failOnTimeout.
                    val enterOta =
                        byteArrayOf(0xF1.toByte(), 0x01) + HexUtils.intToBytes(f.size, 4, true)
                    val req = Dc24OtaMessage(cmd = enterOta).buildRequest()
                    req.send()
                    sendDataAndWait(3000L, it >= 3)
                }

                if (BleManager.isDebug) {
                    LogUtils.d("$logTag packageSize = $maxPacketSize,packCount = $packCount")
                }
                var sendIndex = 0
                // reset, handleOtaError and failOnTimeout change status, and this is the only way
                // the loop ends before the last packet.
                while (sendIndex < packCount && this@DisplayOtaDc24Manage.status != OtaStatus.OTA_STOP && this@DisplayOtaDc24Manage.status != OtaStatus.OTA_FAIL) {

                    if (BleManager.isDebug) {
                        LogUtils.d("$logTag 当前包：$sendIndex")
                    }
                    val packArray = if ((sendIndex * maxPacketSize) > (f.size - 1)) {
                        //超过范围
                        byteArrayOf()
                    } else {
                        val endIndex =
                            if (((sendIndex * maxPacketSize) + maxPacketSize) > f.size) {
                                f.size
                            } else {
                                (sendIndex * maxPacketSize) + maxPacketSize
                            }
                        f.copyOfRange(sendIndex * maxPacketSize, endIndex)
                    }
                    // Each frame is 0xF2, then the packet index as 2 bytes, then the chunk.
                    val cmd =
                        byteArrayOf(0xF2.toByte()) + HexUtils.intToBytes(
                            sendIndex,
                            2,
                            true
                        ) + packArray

                    val req = Dc24OtaMessage(cmd = cmd).buildRequest()
                    req.send()
                    //每组最后一包或最后一包数据需要等待ACK
                    val needAck = (sendIndex + 1) % ackGroupSize == 0 || sendIndex == packCount - 1
                    // Because of short-circuit evaluation, packets that need no ACK never call
                    // sendDataAndWait.
                    val isSuccess =
                        needAck && sendDataAndWait(3000L, retryCount >= 2)
                    if (needAck) {
                        if (!isSuccess) {
                            retryCount++
                            //从设备确认的下标之后重发
                            sendIndex = packageIndex + 1
                            continue
                        }
                        // Resuming after the device-confirmed index means any packets the device
                        // missed in the group are sent again rather than skipped.
                        sendIndex = packageIndex + 1
                    } else {
                        // Short pacing between packets that are not acknowledged.
                        delay(20)
                        sendIndex++
                    }
                }
            } catch (e: Throwable) {
                // Any exception inside the transfer, including a failed file read, ends with code
                // 10.
                handleOtaError(OtaException(10, "全局错误"))
            }
        }
        return true
    }

    override fun reset() {
        // Sets the stop status that the send loop checks before each packet.
        status = OtaStatus.OTA_STOP
        job?.cancel()
        job = null
    }

    override fun prepareFirmwareFile() {
        // Removing the observer first keeps it registered only once when this is called
        // repeatedly.
        BleLiveData.bike.characteristicLiveData.unObserve(observer)
        BleLiveData.bike.characteristicLiveData.observeForeverX(observer)
    }

    override fun onDestroy() {
        if (job != null) {
            job?.cancel()
            job = null
        }
        BleLiveData.bike.characteristicLiveData.unObserve(observer)
    }

    @Throws(InterruptedException::class)
    private fun sendDataAndWait(timeOut: Long, isCallTimeOut: Boolean): Boolean {
        var isSuccess = true
        //超时响应
        job2 = taskLaunch(delayTime = timeOut) {
            synchronized(lock) {
                if (replied) return@taskLaunch
                isSuccess = false
            }
            if (isCallTimeOut) {
                failOnTimeout()
            } else {
                synchronized(lock) {
                    runCatching {
                        lock.notifyAll()
                    }
                }
            }
        }
        //等待数据回调
        synchronized(lock) {
            // The wait is skipped if a reply already set replied. Clearing the flag afterwards
            // readies it for the next wait.
            if (!replied) lock.wait()
            replied = false
        }
        return isSuccess
    }

    /**
     * 数据回调
     */
    private fun onCharacteristicChanged(characteristic: BluetoothGattCharacteristic) {
        // Only notifications from the companion service and characteristic are handled.
        if (characteristic.service.uuid == serviceUuid && characteristic.uuid == characteristicUuid) {
            onDataReceived(characteristic.value)
        }
    }

    private fun onDataReceived(value: ByteArray?) {
        // A frame needs more than 3 bytes, and its last byte must equal the checksum of all the
        // bytes before it.
        if (value == null || value.size <= 3) {
            return
        }
        if (Dc24OtaMessage.checksum(value.copyOfRange(
                0,
                value.size - 1
            )) != value[value.size - 1]
        ) {
            if (BleManager.isDebug) {
                LogUtils.d("$logTag 数据错误 ${HexUtils.bytesToHex(value, " ")}")
            }
            return
        }
        val errorCode = value[2].toUByte().toInt()

        when (value[0]) {
            0xfc.toByte() -> when (value[1].toUByte().toInt()) {
                0xf1 -> {
                    //响应进入OTA
                    if (errorCode == 0) {
                        // Byte 4 of the enter-OTA reply sets the ACK group size. If the reply is
                        // only 4 bytes long, the size defaults to 3.
                        ackGroupSize = (value.getOrNull(4) ?: 3).toInt()
                        notifyWaiters()
                    } else {
                        handleOtaError(OtaException(10010, "进入OTA失败"))
                    }
                }

                0xf2 -> {
                    //发送数据进度包
                    if (errorCode == 0) {
                        retryCount = 0
                        val packageArray = if (3 > value.size - 1) {
                            //超过范围
                            byteArrayOf()
                        } else {
                            val endIndex = min(5, value.size)
                            // Bytes 3 and 4 hold the confirmed index, and they are reversed before
                            // conversion.
                            value.copyOfRange(3, endIndex).reversedArray()
                        }
                        packageIndex = HexUtils.bytesToInt(packageArray)
                        if (BleManager.isDebug) {
                            LogUtils.d("$logTag 读取的下标$packageIndex")
                        }
                        notifyWaiters()
                        reportProgress()
                    } else {
                        handleOtaError(OtaException(10020, "发送数据失败"))
                    }
                }
            }

            0xf3.toByte() -> when (errorCode) {
                0 -> {
                    // The end reply marks the last packet as confirmed, so progress reports 100
                    // before success is posted.
                    packageIndex = packCount - 1
                    reportProgress()
                    finishOta()
                }

                else -> {
                    handleOtaError(OtaException(10030, "结束的时候失败"))
                }
            }
        }
    }

    /**
     * Cancels the transfer coroutine, posts code 10040, and wakes any waiter so the blocked thread
     * returns.
     */
    private fun failOnTimeout() {
        if (BleManager.isDebug) {
            LogUtils.d("$logTag 失败 超时")
        }
        job?.cancel()
        job = null
        status = OtaStatus.OTA_FAIL
        postResult(OtaResult(bikeType, status, 10040))
        notifyWaiters()
    }

    private val lock = java.lang.Object()
    private fun notifyWaiters() {
        // The pending timeout job is cancelled first, so it cannot mark a wait as failed after a
        // reply has already arrived.
        cancelJob()
        synchronized(lock) {
            replied = true
            runCatching {
                lock.notifyAll()
            }
        }
    }

    private fun handleOtaError(exo: OtaException) {
        exo.printStackTrace()
        if (BleManager.isDebug) {
            LogUtils.d("$logTag 失败${exo.code}")
        }
        job?.cancel()
        job = null
        status = OtaStatus.OTA_FAIL
        postResult(OtaResult(bikeType, status, exo.code))
        notifyWaiters()
    }

    private fun finishOta() {
        status = OtaStatus.OTA_SUCCESS
        postResult(OtaResult(bikeType, status, percent = 100))
    }

    private fun reportProgress() {
        status = OtaStatus.OTA_UPDATE
        // Example: confirmed index 2 out of 8 packets gives 3/8 * 100, which is 37 percent.
        val progress = (((packageIndex + 1).toFloat() / packCount).toFloat() * 100).toInt()
        postResult(OtaResult(bikeType, status, percent = progress))
    }

    /**
     * Lazy creation keeps one observer instance, so unObserve removes the same object that was
     * registered.
     */
    private val observer by lazy {
        Observer<BluetoothGattCharacteristic> {
            onCharacteristicChanged(it)
        }
    }

    companion object {
        val serviceUuid: UUID = UUID.fromString("0000FF10-0000-1000-8000-00805f9b34fb")
        val characteristicUuid: UUID = UUID.fromString("0000FF11-0000-1000-8000-00805f9b34fb")
        val writeUuid: UUID = UUID.fromString("0000FF11-0000-1000-8000-00805f9b34fb")
    }


}
