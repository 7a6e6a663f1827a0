/*
 * Holds the transfer state shared by the OTA managers: progress counters, checksum, data and
 * firmware files, status, packet size, and a coroutine job for the upgrade work. Concrete managers
 * supply the bike type and implement reset, onDestroy and checkFile. OtaManage calls
 * prepareFirmwareFile on a newly created manager before it calls checkFile.
 */
package com.pelmenix.ebike.ble.ota

import com.welranor.utils.AppUtils
import com.welranor.utils.other.file.FileUtils
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import kotlinx.coroutines.Job
import java.io.File

/**
 * OTA基础管理类，定义了OTA升级过程中的通用属性和方法
 */
abstract class AbsBaseOtaManage: IBaseOtaManage {

    companion object

    abstract val bikeType: BikeType

    /**
     * OTA升级协程任务
     * 用于管理OTA升级过程中的异步操作
     */
    var job: Job? = null

    /**
     * 已发送的字节数
     */
    override var sentBytes: Long = 0

    /**
     * 已发送的包索引
     */
    var packetIndex = 0

    /**
     * 总包数
     */
    var totalPackets = 0

    /**
     * 固件数据文件
     */
    var dataFile: File? = null

    /**
     * 校验和
     */
    var checksum = 0

    /**
     * 固件文件
     * 原始固件文件句柄
     */
    var firmwareFile: File? = null
        /**
         * Only this class can assign it, and prepareFirmwareFile is the only assignment shown, so
         * outside debug builds it stays null.
         */
        private set

    /**
     * OTA状态
     * 当前OTA升级过程的状态，初始为未开始状态
     */
    var status = OtaStatus.OTA_INIT

    /**
     * 最大包大小
     * OTA升级过程中单次传输的最大数据包大小（字节）
     */
    var maxPacketSize = 0xE0

    /**
     * 获取类简单名称
     * 返回当前类的简单名称，用于日志记录和调试
     */
    override val simpleName: String
        get() = super.simpleName

    /**
     * 准备固件文件
     * 在缓存目录的ota文件夹下重新创建固件文件
     */
    open fun prepareFirmwareFile() {
        // Outside debug builds nothing happens. In debug builds any existing file of that name is
        // deleted first, so each call leaves an empty file ready to be written.
        if (AppUtils.isDebug) {
            val baseDir = File(AppUtils.app.cacheDir.path, "ota")
            FileUtils.createDir(baseDir.path)
            val file = File(baseDir, "e50_jdoe.bin")
            firmwareFile = file
            FileUtils.delete(file)
            firmwareFile?.createNewFile()
        }
    }
}
