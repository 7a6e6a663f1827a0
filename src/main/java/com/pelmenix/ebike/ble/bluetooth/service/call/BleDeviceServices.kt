package com.pelmenix.ebike.ble.bluetooth.service.call

import java.util.UUID

/**
 * 蓝牙服务
 * @param SCAN_UUID 扫描的服务UUID
 * @param SERVICE_UUID 服务的UUID
 * @param NOTIFY_UUID 通知的特征UUID
 * @param WRITE_UUID 写入的特征UUID
 * @param READ_UUID 读取的特征UUID
 */
data class BleDeviceServices (
    val SCAN_UUID: List<UUID>,
    val SERVICE_UUID: UUID,
    val NOTIFY_UUID: UUID? = null,
    val WRITE_UUID: UUID? = null,
    val READ_UUID: UUID? = null
)
