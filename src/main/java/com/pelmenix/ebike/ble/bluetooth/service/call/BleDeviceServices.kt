package com.pelmenix.ebike.ble.bluetooth.service.call

import java.util.UUID

/**
 * 蓝牙服务
 * @param serviceUuids 扫描的服务UUID
 * @param serviceUuid 服务的UUID
 * @param notifyUuid 通知的特征UUID
 * @param writeUuid 写入的特征UUID
 * @param readUuid 读取的特征UUID
 */
data class BleDeviceServices (
    val serviceUuids: List<UUID>,
    val serviceUuid: UUID,
    val notifyUuid: UUID? = null,
    val writeUuid: UUID? = null,
    val readUuid: UUID? = null
) {
    /** 扫描用的服务UUID */
    fun getScanUuids(): List<UUID> = serviceUuids
}
