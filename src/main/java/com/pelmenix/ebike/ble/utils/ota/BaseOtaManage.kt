/*
 * Runs a firmware update over Bluetooth as a background coroutine. checkFirmware stores the file
 * and device info, resets counters and launches otaUpdateProcess. That process reads the file's
 * lines, then calls the subclass hooks parseHex, checkCrc, checkDeviceState, transferFirmware and
 * runUpgrade in that order, stopping at the first failure. Every stage reports through postResult,
 * which records the new status, sends an abort command when a failure follows a status other than
 * OTA_INIT, and posts to the shared OtaManage live data.
 */
package com.pelmenix.ebike.ble.utils.ota

import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.taskLaunch
import com.welranor.utils.other.file.FileIOUtils
import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.value
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

abstract class BaseOtaManage : AbsBaseOtaManage() {

    /**
     * 文件的16进制读取
     */
    open fun readHexLines(): List<String>? {
        var result: ArrayList<String>? = null
        var stream: FileInputStream? = null
        var reader: BufferedReader? = null

        try {
            stream = FileInputStream(firmwareFile)
            // Reading goes ahead only when available() reports a nonzero count and no stop was
            // requested; otherwise null is returned, which otaUpdateProcess turns into failure
            // code 30.
            retryCount = stream.available()
            if (retryCount != 0 && status != OtaStatus.OTA_STOP) {
                reader = BufferedReader(InputStreamReader(stream))
                result = ArrayList()

                do {
                    // readLine returns null at end of file, which ends the loop.
                    val line = reader.readLine() ?: break

                    result.add(line)
                } while (true)

                // A file with bytes but no lines yields null rather than an empty list, so callers
                // only check for null.
                if (result.isEmpty()) {
                    result = null
                }
            }
        } catch (e: Exception) {
            LogUtils.e("$logTag send ota update error", e)
            result = null
        } finally {
            // Both are closed on every path, including after an exception.
            FileIOUtils.closeQuietly(stream)
            FileIOUtils.closeQuietly(reader)
        }

        return result
    }

    /**
     * 检查固件信息，合法才开启升级
     */
    override fun checkFirmware(file: File, deviceInfoData: DeviceInfoData): Boolean {
        if (file.exists()) {
            byteOffset = System.currentTimeMillis()
            firmwareFile = file
            this.deviceInfoData = deviceInfoData
            retryCount = 0
            chunkIndex = 0
            progress = 0
            // A null maxPacketSize keeps the previous packetSize; a zero or negative result posts
            // failure code 90 and starts no job.
            packetSize = maxPacketSize ?: packetSize
            LogUtils.d("$logTag 当前蓝牙的最大数据支持是：$packetSize")
            if (packetSize <= 0) {
                this.postResult(this.createOtaResult(OtaStatus.OTA_FAIL, 90))
                return false
            } else {
                // The job handle is kept so start and onDestroy can cancel it; true is returned
                // once the job is launched, not when the update finishes.
                otaJob = taskLaunch {
                    otaUpdateProcess()
                }

                return true
            }
        } else {
            LogUtils.d("$logTag otaUpdateInit:argument invalid")
            return false
        }
    }

    /**
     * 停止升级并取消任务
     */
    override fun start() {
        // Setting OTA_STOP also makes a later readHexLines call return null.
        status = OtaStatus.OTA_STOP
        otaJob?.cancel()
        otaJob = null
    }

    override fun onDestroy() {
        if (otaJob != null) {
            otaJob?.cancel()
            otaJob = null
        }
    }

    /**
     * 创建升级结果
     */
    fun createOtaResult(status: OtaStatus, errorCode: Int? = null): OtaResult {
        return OtaResult(bikeType, status, errorCode, chunkIndex)
    }

    fun postResult(result: OtaResult) {
        val oldStatus = status
        status = result.status

        // Example: a CRC failure posted while status is OTA_START sends the abort command before
        // the live data post; a failure while still OTA_INIT only posts.
        if (result.status == OtaStatus.OTA_FAIL && oldStatus != OtaStatus.OTA_INIT) {
            this.sendAbortCommand()
        }

        OtaManage.getInstanceLazy().otaLiveData.post(result)
    }

    fun sendAbortCommand() {
        with(otaMessage) {
            // The abort uses the same OTA message with 2 retries and a 1000 ms timeout, without
            // waiting for a reply.
            value = HexUtils.intToBytes(0x5002, false)
            val request = toRequest(2)
            request.timeout = 1000L
            request.send()
        }
    }

    /**
     * With delay above zero the packet is sent without waiting and true is returned after sleeping
     * delay milliseconds; with delay 0 it waits and succeeds only if the response is successful
     * and its value equals 2. The retryCount parameter shadows the field of the same name.
     */
    open suspend fun apiSendData(value: ByteArray, delay: Int = 0, retryCount: Int = 3): Boolean {
        with(otaMessage) {
            this.value = value
            val request = toRequest(retryCount)
            request.timeout = 3000L
            request.isRetryEnabled = false
            if (delay > 0) {
                request.send()
                kotlinx.coroutines.delay(delay.toLong())
                return true
            } else {
                val response = request.awaitResponse()
                return response != null && response.isSuccess && response.value == 2
            }
        }
    }

    /**
     * MC bikes use the motor OTA message; every other bikeType uses the display one.
     */
    val otaMessage: BikeMessage
        get() = if (bikeType == BikeType.MC) BleApi.MOTOR_OTA else BleApi.DISPLAY_OTA

    private suspend fun otaUpdateProcess() {
        try {
            //初始化数据
            parseHexData = OtaParseHexData()
            // Failure codes posted below: 30 for unreadable or empty content, 60 for a CRC
            // mismatch, the nonzero code from checkDeviceState, 50 for transfer failure, 20 for
            // upgrade failure and 10 for any exception.
            this.postResult(this.createOtaResult(OtaStatus.OTA_START))

            val content = this.readHexLines()
            if (content == null) {
                this.postResult(this.createOtaResult(OtaStatus.OTA_FAIL, 30))
                return
            } else {
                var start = System.currentTimeMillis()
                // A failed parse has posted its own failure; an empty result posts failure code 30
                // and returns.
                if (!this.parseHex(content)) {
                    return
                }

                if (parseHexData.data.size == 0) {
                    this.postResult(this.createOtaResult(OtaStatus.OTA_FAIL, 30))
                    return
                } else {
                    LogUtils.d("$logTag parseHex 执行时间 ${System.currentTimeMillis() - start}")
                    if (parseHexData.data.size == 0) {
                        this.postResult(this.createOtaResult(OtaStatus.OTA_FAIL, 30))
                    }
                }

                start = System.currentTimeMillis()
                if (!this.checkCrc()) {
                    this.postResult(this.createOtaResult(OtaStatus.OTA_FAIL, 60))
                    return
                } else {
                    LogUtils.d("$logTag checkCrc 执行时间 ${System.currentTimeMillis() - start}")
                    start = System.currentTimeMillis()
                    val errCode = this.checkDeviceState()
                    if (errCode != 0) {
                        this.postResult(this.createOtaResult(OtaStatus.OTA_FAIL, errCode))
                        return
                    } else {
                        if (!this.transferFirmware()) {
                            this.postResult(this.createOtaResult(OtaStatus.OTA_FAIL, 50))
                            return
                        } else {
                            // createOtaResult copies chunkIndex, so the OTA_UPDATE result posted
                            // next carries 100.
                            chunkIndex = 100
                            this.postResult(this.createOtaResult(OtaStatus.OTA_UPDATE))
                            val success = this.runUpgrade()
                            if (!success) {
                                LogUtils.d("$logTag 升级时间 ${System.currentTimeMillis() - start}")


                                this.postResult(this.createOtaResult(OtaStatus.OTA_FAIL, 20))
                                return
                            } else {
                                LogUtils.d("$logTag 升级时间 ${System.currentTimeMillis() - start}")
                                LogUtils.d("$logTag otaUpdateProcess Exit")
                                this.postResult(this.createOtaResult(OtaStatus.OTA_SUCCESS))
                                return
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.e("$logTag send ota update error", e)
            this.postResult(this.createOtaResult(OtaStatus.OTA_FAIL, 10))
            return
        }
    }

    fun getOtaParseHexData(): OtaParseHexData {
        return parseHexData
    }

    /**
     * Replaced with a fresh instance at the start of each run, so getOtaParseHexData returns the
     * current run's data.
     */
    protected var parseHexData: OtaParseHexData = OtaParseHexData()

    /**
     * Must post its own failure result before returning false, since otaUpdateProcess then returns
     * without posting.
     */
    abstract fun parseHex(content: List<String>): Boolean

    abstract fun checkCrc(): Boolean

    abstract val maxPacketSize: Int?

    abstract suspend fun checkDeviceState(): Int

    abstract suspend fun runUpgrade(): Boolean

    abstract val logTag: String

    /**
     * Runs before runUpgrade; false ends the run with code 50.
     */
    abstract suspend fun transferFirmware(): Boolean
}
