package com.pelmenix.ebike.ble.ota

import java.io.File

/**
 * OTA升级管理接口，定义了OTA升级管理功能的基本接口
 * 提供了OTA升级操作的基本方法，包括重置、销毁和文件检查等功能
 */
interface IBaseOtaManage {
    /**
     * 获取类简单名称
     * 返回当前类的简单名称，用于日志记录和调试
     */
    val simpleName: String
        get() = javaClass.simpleName

    /**
     * 已发送的字节数
     */
    val sentBytes: Long

    /**
     * 重置OTA管理器状态
     */
    fun reset()

    /**
     * 销毁OTA管理器
     */
    fun onDestroy()

    /**
     * 检查文件有效性
     * 验证提供的文件是否为有效的OTA固件文件
     *
     * @param file 需要检查的文件句柄
     * @return 如果文件有效返回true，否则返回false
     */
    fun checkFile(file: File): Boolean
}
