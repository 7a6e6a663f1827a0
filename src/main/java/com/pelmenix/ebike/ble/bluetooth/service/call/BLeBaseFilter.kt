/*
 * Lets each device kind decide from a scanned BleDevice whether the device belongs to it, and name
 * the service UUIDs tied to that kind.
 */
package com.pelmenix.ebike.ble.bluetooth.service.call

import com.pelmenix.ebike.ble.bluetooth.BleDevice
import java.util.UUID

/**
 * 蓝牙设备过滤器
 */

interface BLeBaseFilter {
    /**
     * 过滤一下设备
     */
    fun matchesDevice(bleDevice: BleDevice): Boolean

    fun getServiceUuids(): List<UUID>
}
