/*
 * Runs a firmware update over Bluetooth from a hex text file for the bike part named by bikeType.
 * otaStart validates the file and packet size, then launches otaUpdateProcess in a coroutine. That
 * process reads the lines, detects the address mode, and calls the subclass hooks in a fixed
 * order: verifyHexContent, checkCrc, transferFirmware, verifyTransfer, performUpdate. Every stage
 * reports through postResult, which updates status, publishes an OtaResult to OtaManage's live
 * data, and sends a reset command when a started update fails. The fields status, packetIndex, job
 * and dataFile tie the coroutine to reset and onDestroy.
 */
package com.pelmenix.ebike.ble.ota

import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.taskLaunch
import com.welranor.utils.other.file.FileIOUtils
import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Subclasses provide the tag, the packet size limit, hex checking, CRC checking, transfer,
 * transfer verification and the final update command; this class sequences them and maps each
 * failure to an error code.
 */
abstract class BaseOtaManage: AbsBaseOtaManage() {

    /**
     * OTA升级封装器
     */
    var hexData: OtaParseHexData = OtaParseHexData()
        /**
         * Only this class can assign it, and otaUpdateProcess replaces it at the start of every
         * run so data from an earlier run is not reused.
         */
        private set

    /**
     * 是否双字节
     */
    private var doubleByte: Boolean? = false


    /**
     * Error codes posted here: 30 for read, mode or content failures, 60 for CRC, the
     * transferFirmware value itself, 50 for verification, 20 plus the performUpdate value, and 10
     * for any exception.
     */
    private suspend fun otaUpdateProcess() {
        try {
            hexData = OtaParseHexData()
            postResult(createOtaResult(OtaStatus.OTA_START))
            val hexContent = readHexFile() ?: run{
                postResult(createOtaResult(OtaStatus.OTA_FAIL, 30))
                return
            }
            // 4. 解析Hex文件
            var startTime = System.currentTimeMillis()
            //检测是单字节还是双字节
            detectDoubleByte(hexContent)
            if(doubleByte == null){
                postResult(createOtaResult(OtaStatus.OTA_FAIL, 30))
                return
            }
            if (!verifyHexContent(hexContent)) {
                postResult(createOtaResult(OtaStatus.OTA_FAIL, 30))
                return
            }
            // Nothing in this class writes postData after the reset above, so it must be filled
            // during verifyHexContent or checkCrc.
            val allOtaData = hexData.postData
            if (allOtaData.isEmpty()) {
                postResult(createOtaResult(OtaStatus.OTA_FAIL, 30))
                return
            }
            var elapsedTime = System.currentTimeMillis() - startTime
            if (BleManager.isDebug) {
                LogUtils.d(tag + " parseHex 执行时间 ${elapsedTime}")
            }
            val iCount = hexData.postData.size
            if (iCount == 0) {
                postResult(createOtaResult(OtaStatus.OTA_FAIL, 30))
            }

            startTime = System.currentTimeMillis()
            // 5. 校验Hex文件
            if (!checkCrc()) {
                postResult(createOtaResult(OtaStatus.OTA_FAIL, 60))
                return
            }
            elapsedTime = System.currentTimeMillis() - startTime
            if (BleManager.isDebug) {
                LogUtils.d(tag + " checkCrc 执行时间 ${elapsedTime}")
            }


            // 6.发送数据启动升级
            startTime = System.currentTimeMillis()
            // Zero means success. Any other value is forwarded unchanged as the error code.
            val transResult = transferFirmware()
            if(transResult != 0){
                postResult(createOtaResult(OtaStatus.OTA_FAIL, transResult))
                return
            }
            //验证传输结果
            if (!verifyTransfer()) {
                postResult(createOtaResult(OtaStatus.OTA_FAIL, 50))
                return
            }

            // 7. 下发升级命令
            packetIndex = 99
            postResult(createOtaResult(OtaStatus.OTA_UPDATE))

            val updateResult = performUpdate()
            if(updateResult != 0){
                if (BleManager.isDebug) {
                    LogUtils.d(tag + " 升级时间 ${System.currentTimeMillis() - startTime}")
                }
                // For example, an updateResult of 3 is posted as error code 23.
                postResult(createOtaResult(OtaStatus.OTA_FAIL, 20 + updateResult))
                return
            }
            packetIndex = 100
            postResult(createOtaResult(OtaStatus.OTA_UPDATE))
            if (BleManager.isDebug) {
                LogUtils.d(tag + " 升级时间 ${System.currentTimeMillis() - startTime}")
            }
            if (BleManager.isDebug) {
                LogUtils.d(tag + " otaUpdateProcess Exit")
            }
            postResult(createOtaResult(OtaStatus.OTA_SUCCESS))
        }catch (e: Exception){
             if (BleManager.isDebug) {
                 LogUtils.e(tag + " send ota update error",e)
            }
            postResult(createOtaResult(OtaStatus.OTA_FAIL, 10))
        }
    }

    /**
     * Records packetIndex as it is at the time of the call, so results posted later carry later
     * progress.
     */
    fun createOtaResult(status: OtaStatus, errorCode: Int? = null): OtaResult {
        return OtaResult(bikeType, status, errorCode, packetIndex)
    }

    open fun readHexFile() :List<String>? {
        var reader: BufferedReader? = null
        var inputStream: InputStream? = null
        val hexContent = ArrayList<String>()
        var line: String = ""
        try {
            inputStream = FileInputStream(dataFile)
            // available() on a fresh FileInputStream gives the file's byte count. It is stored in
            // checksum and used here only as an empty-file check.
            checksum = inputStream.available()
            // A status of OTA_STOP comes from reset(), which lets a cancelled run quit before
            // reading anything.
            if (checksum == 0 || status == OtaStatus.OTA_STOP){
                return null
            }
            reader = BufferedReader(InputStreamReader(inputStream))
            while (reader.readLine()?.also {
                    line = it
                } != null) {
                hexContent.add(line)
            }
            if (hexContent.isEmpty()) {
                return null
            }
            return hexContent
        } catch (e: java.lang.Exception) {
            if (BleManager.isDebug) {
                LogUtils.e(tag + " send ota update error",e)
            }
            return null
        }finally {
            // Both streams are closed quietly on every path, including the early null returns.
            FileIOUtils.closeQuietly(inputStream)
            FileIOUtils.closeQuietly(reader )
        }
    }

    /**
     * 检测是否为双字节
     */
    fun detectDoubleByte(content: List<String>) {
        if(doubleByte != null){
            return
        }
        if (BleManager.isDebug) {
            LogUtils.d(tag + " 开始计算单双字节")
        }
        var startAddress: Int? = null
        for (line in content) {
            // Drops the leading record marker of each Intel HEX line, so bytes[0] is the byte
            // count, bytes[1..2] the address and bytes[3] the record type.
            val str = line.substring(1)
            val bytes = HexUtils.hexToBytes(str)
            if (bytes.size >= 5){
                // 判断Record Type
                if(bytes[3].toInt() != 0.toByte().toInt()){
                    continue
                }
                // 第1、2字节为大端地址
                val address = (if (1 > bytes.size - 2) null
                    else (bytes[1].toInt() and 0xff) shl 8 or (bytes[2].toInt() and 0xff)) ?: 0
                val byteCount = bytes[0]
                if(startAddress == null){
                    startAddress = address
                    continue
                }
                // For example, with a byte count of 16 and a previous address of 0x0000: a next
                // address of 0x0010 gives a gap of 16, which means single byte. A next address of
                // 0x0008 gives 8 × 2 = 16, which means double byte.
                val overAddres = address - startAddress
                //判断是否是单地址模式
                if (overAddres == byteCount.toInt()){
                    if (BleManager.isDebug) {
                        LogUtils.d(tag + " 当前升级地址模式是单字节")
                    }
                    doubleByte = false
                    return
                }
                //判断是否是双地址模式
                if (overAddres * 2 == byteCount.toInt()){
                    if (BleManager.isDebug) {
                        LogUtils.d(tag + " 当前升级地址模式是双字节")
                    }
                    doubleByte = true
                    return
                }
                // When neither spacing matches, the next record is compared against this one. If
                // no pair ever matches, doubleByte stays as it was.
                startAddress = address
            }
        }
    }



    fun postResult(result: OtaResult) {
        val oldStatus = status
        status = result.status
        // A failure posted while still in OTA_INIT, such as the packet-size check in otaStart,
        // does not send a reset. Failures after OTA_START do.
        if(result.status == OtaStatus.OTA_FAIL && oldStatus != OtaStatus.OTA_INIT){
            sendReset()
        }
        OtaManage.getInstanceLazy().otaLiveData.post(result)
    }

    override fun otaStart(file: File): Boolean {
        if (file.exists()) {
            sentBytes = System.currentTimeMillis()
            dataFile = file
            checksum = 0
            packetIndex = 0
            totalPackets = 0
            // A non-null maxDataSize from the subclass overrides the current maxPacketSize.
            maxPacketSize = maxDataSize?: maxPacketSize
            if (BleManager.isDebug) {
                LogUtils.d(tag + " 当前蓝牙的最大数据支持是：${maxPacketSize}")
            }
            if (maxPacketSize <= 0) {
                // The method then falls through and returns false, so no job is launched.
                postResult(createOtaResult(OtaStatus.OTA_FAIL, 90))
            } else {
                // job is kept so that reset and onDestroy can cancel the running update.
                job = taskLaunch {
                    otaUpdateProcess()
                }
                return true
            }
        } else {
            if (BleManager.isDebug) {
                LogUtils.d(tag + " otaUpdateInit:argument invalid")
            }
        }
        return false
    }

    override fun reset() {
        // status is set before cancelling so readHexFile sees OTA_STOP if the coroutine is still
        // running.
        status = OtaStatus.OTA_STOP
        job?.cancel()
        job = null
    }

    override fun onDestroy() {
        if (job != null) {
            job?.cancel()
            job = null
        }
    }

    /**
     * 升级失败时下发 0x5002 指令
     */
    fun sendReset() {
        // The first argument occupies the same position that apiSendData fills with retryCount.
        // The request is sent without waiting for a reply.
        val request = otaMessage.createRequest(2, data = HexUtils.intToBytes(20482, false))
        request.timeout = 1000L
        request.send()
    }

    /**
     * 根据车辆部件选择 OTA 消息
     */
    val otaMessage: BikeMessage
        get() = if (bikeType == BikeType.Motor) BleApi.MOTOR_OTA else BleApi.HMI_OTA


    abstract val tag: String


    abstract suspend fun transferFirmware():Int

    abstract suspend fun verifyTransfer(): Boolean

    abstract suspend fun performUpdate():Int


    abstract val maxDataSize: Int?

    fun getDoubleByte(): Boolean? {
        return doubleByte
    }

    fun setDoubleByte(isDoubleByte: Boolean) {
        this.doubleByte = isDoubleByte
    }
    fun setDoubleByteValue(value: Boolean?) {
        this.doubleByte = value
    }

    abstract fun verifyHexContent(content: List<String>): Boolean

    abstract fun checkCrc(): Boolean


    /**
     * With a positive delay, the request is sent without waiting for a reply, the coroutine sleeps
     * for that many milliseconds, and the result is always true. Otherwise it waits for the reply
     * and reports success only for a successful result whose code is 2.
     */
    open suspend fun apiSendData(
        value: ByteArray,
        delay: Int = 0,
        retryCount: Int = 2,
        timeout: Long = 2000
    ): Boolean {
        // 发送数据 api
        val request = otaMessage.createRequest(retryCount)
        request.data = value
        request.timeout = timeout
        request.isCache = false //不缓存
        if (delay > 0) {
            request.send()
            kotlinx.coroutines.delay(delay.toLong())
        } else {
            // 发送并获取结果
            val result = request.awaitSend()
            if (result?.isSuccess != true || result?.code != 2){
                return false
            }
           return true
        }
        return true
    }
}
