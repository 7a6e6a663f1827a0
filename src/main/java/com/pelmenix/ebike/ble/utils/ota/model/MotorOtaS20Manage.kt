/*
 * Adds two override points to MotorOtaManage. Each data chunk passes through padPostData, and the
 * device check runs through startOta, which by default calls the parent's check.
 */
package com.pelmenix.ebike.ble.utils.ota.model

import com.pelmenix.ebike.ble.utils.ota.enumm.OtaConfig

/**
 * CAN 协议电机的 OTA：命令和数据帧与串口电机相同，每段数据在拼接前可由子类处理（补齐等）
 */
open class MotorOtaS20Manage(override val otaConfig: OtaConfig) : MotorOtaManage(otaConfig) {

    /**
     * 数据处理，默认不变
     */
    open fun padPostData(postData: ByteArray): ByteArray = postData

    override fun preprocessData(postData: ByteArray): ByteArray = padPostData(postData)

    /**
     * 进入 boot 并擦除，返回 0 表示可以发送数据
     */
    open suspend fun startOta(): Int = super.checkDeviceState()

    override suspend fun checkDeviceState(): Int = startOta()
}
