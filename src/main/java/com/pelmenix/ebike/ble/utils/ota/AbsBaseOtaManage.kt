package com.pelmenix.ebike.ble.utils.ota

import com.welranor.utils.AppUtils
import com.welranor.utils.other.file.FileUtils
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import kotlinx.coroutines.Job
import java.io.File

abstract class AbsBaseOtaManage : IBaseOtaManage {
    var otaFile: File? = null
        private set

    var status = OtaStatus.OTA_INIT
    var chunkIndex: Int = 0
    override var timeout: Long = 0
    var progress = 0
    /**
     * Default chunk size in bytes per OTA packet.
     */
    var packetSize: Int = 224

    /** 固件文件 */
    var firmwareFile: File? = null
    var retryCount = 0
    /** 本次升级开始的时间（毫秒） */
    var byteOffset: Long = 0
    override val simpleName: String
        get() = super.simpleName
    lateinit var deviceInfoData: DeviceInfoData
    var otaJob: Job? = null

    abstract val bikeType: BikeType


    /**
     * Only runs when AppUtils.isDebug is true; otherwise otaFile stays null.
     */
    open fun prepareOtaFile() {
        if (AppUtils.isDebug) {
            val dirOta =
                "${AppUtils.app.cacheDir.path}${File.separator}ota"
            FileUtils.createDir(dirOta)
            // Fixed name under cache/ota; it is recreated empty after FileUtils.delete on each call.
            otaFile = File("$dirOta${File.separator}e50_jdoe.bin")
            FileUtils.delete(otaFile!!)
            otaFile?.createNewFile()
        }

    }


}
