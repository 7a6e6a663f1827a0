/*
 * Gives BLE devices outside the dedicated device kinds a GATT callback with fixed, permissive
 * answers. Service validation never reports an error and scans use no service filter. Disconnect
 * handling is an empty body. Subclasses add only a companion filter that decides which scanned
 * devices belong to them.
 */
package com.pelmenix.ebike.ble.bluetooth.service.call

import android.bluetooth.le.ScanFilter
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.message.base.IMessage
import android.bluetooth.BluetoothGattCharacteristic
import com.pelmenix.ebike.ble.bluetooth.service.BaseImplBleService
import java.util.UUID

/**
 * 其他类型BLE设备的GATT回调基类，不包含特定业务逻辑
 */
abstract class AbsBleOtherGattCallback : AbsBleBaseGattCallback() {
    /** 这类设备不校验服务 */
    override fun validateServices(client: BaseImplBleService): Throwable? = null

    /** 这类设备不按服务过滤扫描 */
    override fun getScanFilters(): List<ScanFilter> = emptyList()

    /** 设备由各自的过滤器（伴生对象）认出 */
    override fun matchesDevice(bleDevice: BleDevice): Boolean = false

    /**
     * Always true whatever the client holds, in line with validateServices, which never reports an
     * error for this device group.
     */
    override fun hasMainService(client: BaseImplBleService): Boolean {
        return true
    }

    /**
     * 当蓝牙连接完全准备就绪时的回调
     */
    override fun onClientAttached(client: BaseImplBleService) {
        TODO("Not yet implemented")
    }

    /**
     * 当设备断开连接时的回调，这里无需处理
     *
     * @param client BLE服务实例
     */
    override fun removeClient(client: BaseImplBleService) {
    }

    /**
     * 查找指定的GATT特征
     * 根据服务UUID、特征UUID和特征类型（读/写）查找对应的BluetoothGattCharacteristic对象
     *
     * @param client BLE服务实例
     * @param isRead 是否查找读特征，决定返回读特征还是写特征
     * @param serviceUUID 目标服务的UUID
     * @param uuid 目标特征的UUID
     * @return 找到的BluetoothGattCharacteristic对象
     */
    override fun findCharacteristic(
        client: BaseImplBleService,
        isRead: Boolean,
        serviceUUID: UUID?,
        uuid: UUID?
    ): BluetoothGattCharacteristic {
        TODO("Not yet implemented")
    }

    /**
     * 构建准备命令列表
     *
     * @param client BLE服务实例
     * @param isNotify 是否启用通知（true：启用通知，false：禁用通知）
     * @param characteristic 目标特征
     * @return 命令列表
     */
    override fun createNotifyCommands(
        client: BaseImplBleService,
        isNotify: Boolean,
        characteristic: BluetoothGattCharacteristic?
    ): List<IMessage> {
        TODO("Not yet implemented")
    }
}
