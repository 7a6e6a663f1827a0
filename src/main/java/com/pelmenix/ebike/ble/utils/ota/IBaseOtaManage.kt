package com.pelmenix.ebike.ble.utils.ota

import java.io.File

interface IBaseOtaManage {

    /**
     * Uses the runtime class, so each implementation reports its own name.
     */
    val simpleName: String get() = this.javaClass.simpleName

    val timeout: Long

    fun start()

    /**
     * firmware的版本是否需要升级
     * Check if the version in the firmware needs to be upgraded
     */
    fun checkFirmware(file: File,device: DeviceInfoData):Boolean

    /**
     * 退出ota做一些清理工作
     */
    fun onDestroy()
}
