package com.pelmenix.ebike.ble.bluetooth.service.call

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.le.ScanFilter
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.message.base.IMessage
import com.pelmenix.ebike.ble.bluetooth.service.BaseImplBleService
import java.util.UUID

/**
 * Implementations keep per-client state keyed by the client's address, so each client should pass
 * through validateServices before lookups and removeClient once it is finished.
 */
interface BleBaseGattCallback : BLeBaseFilter {
     /**
     * 当客户端连接Gatt 并且服务被发现 次方法被调用
     */
    fun onClientAttached(client: BaseImplBleService)

    /**
     * 创建客户端特征的通知命令
     *
     * @param isNotify          是否开启通知
     * @param characteristic 特征
     * @return 通知命令
     */
    fun createNotifyCommands(client: BaseImplBleService, isNotify: Boolean, characteristic: BluetoothGattCharacteristic?): List<IMessage>

    /**
     * bluetooth实现 写入数据 通过ble
     *
     * @param data        数据
     * @param seviceUUID 指定的服务UUID
     * @param uuid 指定的特征UUID
     * @return 是否写入成功了
     */
    fun write(client: BaseImplBleService,data: ByteArray, seviceUUID: UUID? = null, uuid: UUID? = null): Boolean

    /**
     * 移除客户端
     */
    fun removeClient(client: BaseImplBleService)

    /**
     * 查找可用的特征
     *
     * @param isRead          是否是读取特征
     * @param seviceUUID      指定的服务UUID
     * @param uuid 指定的特征UUID
     * @return 可用的特征
     */
    fun findCharacteristic(client: BaseImplBleService, isRead: Boolean, seviceUUID: UUID?, uuid: UUID?): BluetoothGattCharacteristic?

    /**
     * 验证服务
     */
    fun validateServices(client: BaseImplBleService): Throwable?

    /**
     * bluetooth实现 扫描设备  使用的Filter
     *
     * @return 扫描设备  使用的Filter
     */
    fun getScanFilters(): List<ScanFilter>
    
    /**
     * bluetooth实现 这个设备，是否支持设备
     *
     * @param bleDevice 设备
     * @return true 支持这个设备
     */
    override fun matchesDevice(bleDevice: BleDevice): Boolean

    /**
     * 扫描用的服务UUID（没有时只按 [matchesDevice] 认设备）
     */
    override fun getServiceUuids(): List<UUID> = emptyList()

    /**
     * 满足主要服务
     */
    fun hasMainService(client: BaseImplBleService): Boolean

    /**
     * 打开通知
     * @param seviceUUID   指定的服务UUID
     * @param uuid   指定的特征UUID
     */
    fun enableNotify(client: BaseImplBleService,seviceUUID: UUID?,uuid: UUID?): Boolean

    /**
     * 收到特征变化（通知）的原始数据，解析成消息之前
     */
    fun onCharacteristicChanged(client: BaseImplBleService, characteristic: BluetoothGattCharacteristic) {}

    /**
     * 读到特征的原始数据，解析成消息之前
     */
    fun onCharacteristicRead(client: BaseImplBleService, characteristic: BluetoothGattCharacteristic) {}

    /**
     * 通知解析出的一条消息
     */
    fun onMessageChanged(client: BaseImplBleService, message: Any) {}

    /**
     * 读取解析出的一条消息
     */
    fun onMessageRead(client: BaseImplBleService, message: Any) {}

}
