/*
 * Runs the GATT client side of one BLE connection and routes incoming data to the device type's
 * handlers. On STATE_CONNECTED it posts service discovery to the main thread and guards it with a
 * timer on service.timeoutJob. onServicesDiscovered then asks for an MTU of 517 under a 2-second
 * timer, and onMtuChanged or that timer calls finishConnection to report success or error. The two
 * flags here, together with the service's isServiceReady, reconnecting and isDisconnecting state,
 * stop duplicate callbacks from starting the sequence twice. Characteristic notifications and
 * reads become command objects through deviceType.bleCall and go to BleHandle, while disconnects
 * pick close or reConnect by status code.
 */
package com.pelmenix.ebike.ble.bluetooth.service

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile

import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import com.welranor.utils.other.coroutines.taskAsync
import com.welranor.utils.other.coroutines.taskLaunch
import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.BleHandle
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils
import com.pelmenix.ebike.ble.bluetooth.utils.isGattDisconnected

import kotlin.jvm.internal.Ref

/**
 * 蓝牙CallBack回调
 *
 * @property service BleClientService
 */
class BleClientServiceCallback(private val service: BleClientService) : BluetoothGattCallback() {
    /**
     * True only after requestMtu was accepted in onServicesDiscovered; onMtuChanged finishes the
     * connection only while it is set, and reset clears it.
     */
    var isRequestMtu = false
    /**
     * Set just before discovery starts and cleared when onServicesDiscovered arrives or discovery
     * gives up, so a repeated STATE_CONNECTED during discovery returns early instead of starting a
     * second discovery.
     */
    internal var isDiscoveringServices = false

    /**
     * Locked on this callback because both onMtuChanged and the MTU timeout job can call it. It
     * validates the discovered services and reports an error if validation fails, success plus an
     * RSSI read if it passes, or nothing while bonding is in progress; any exception triggers a
     * reconnect.
     */
    @Synchronized
    internal fun finishConnection(gatt: BluetoothGatt) {
        // While isServiceReady is set, every path that could report success or failure returns
        // early, so the outcome is left to that flow.
        if (service.isServiceReady()) {
            return
        }
        runCatching {
            if (BleManager.isDebug) {
                BleUtils.logServices(gatt)
            }
            // A null result means the services passed validation.
            val errorData = service.deviceType.bleCall.validateServices(service)
            if (errorData != null) {
                service.error(errorData)
            } else if (service.device.deviceRequest.bondState == BluetoothDevice.BOND_BONDING) {
                // runCatching is inline, so this return leaves finishConnection itself: while the
                // device is bonding, neither success nor error is reported here.
                return
            } else {
                service.success()
                // The result comes back through onReadRemoteRssi.
                service.readRssi()
            }
        }.onFailure {
            it.printStackTrace()
            // An exception from validation or from success() is treated as a failed connection and
            // answered with a reconnect, not an error report.
            service.reConnect()
        }
    }

    /**
     * Clears both flags so the next connection attempt starts the MTU and discovery sequence from
     * scratch.
     */
    fun reset() {
        isRequestMtu = false
        isDiscoveringServices = false
    }

    /**
     * A远程设备上的GATT特征值已更改
     */
    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        super.onCharacteristicChanged(gatt, characteristic)
        if (BleManager.isDebug) {
            LogUtils.logData("蓝牙消息： 接收到原始数据：" + HexUtils.bytesToHex(characteristic.value, " "))
        }
        // The raw characteristic goes to the device handler through taskAsync rather than being
        // called inline here.
        taskAsync {
            service.deviceType.bleCall.onCharacteristicChanged(service, characteristic)
        }
        // the raw value, for those who read a characteristic of their own (the DC24 display's update)
        CharacteristicChangedPost(service, characteristic).run()
        // Passing true marks this as the notification path. Each command gets the service UUID,
        // characteristic UUID and device before it goes to onMessageChanged and to dispatchValue,
        // where false marks it as not a read result.
        service.deviceType.bleCall.createNotifyCommands(service, true, characteristic).forEach {
            it.serviceUUID = characteristic.service.uuid
            it.characteristicUUID = characteristic.uuid
            it.device = service.device
            taskAsync {
                service.deviceType.bleCall.onMessageChanged(service, it)
            }
            BleHandle.instanceLazy.dispatchValue(service, it, false, characteristic.uuid)
        }
    }

    /**
     * 回调触发读取操作的结果。
     * 如果读操作成功，状态参数将设置为successful
     *
     * @param gatt 被读取特征的GATT客户端
     * @param characteristic 回调负责特征
     * @param status 完成的读操作的状态
     */
    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
        // The status is only forwarded to super; the value is processed the same way whatever the
        // status.
        super.onCharacteristicRead(gatt, characteristic, status)
        if (BleManager.isDebug) {
            LogUtils.d("蓝牙消息： 读取到数据了2：UUID=" + characteristic.uuid.toString() + "   " + HexUtils.bytesToHex(characteristic.value, " "))
        }
        taskAsync {
            service.deviceType.bleCall.onCharacteristicRead(service, characteristic)
        }
        // Mirror of the notification path with the flags swapped: false for createNotifyCommands
        // and true for dispatchValue, so the commands are marked as read results.
        service.deviceType.bleCall.createNotifyCommands(service, false, characteristic).forEach {
            it.serviceUUID = characteristic.service.uuid
            it.characteristicUUID = characteristic.uuid
            it.device = service.device
            taskAsync {
                service.deviceType.bleCall.onMessageRead(service, it)
            }
            BleHandle.instanceLazy.dispatchValue(service, it, true, characteristic.uuid)
        }
    }

    /**
     * characteristic 写操作的回调结果。
     * 如果写操作成功，状态参数将设置为successful
     */
    override fun onCharacteristicWrite(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
        super.onCharacteristicWrite(gatt, characteristic, status)
    }

    /**
     * 连接状态改变回调
     */
    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        super.onConnectionStateChange(gatt, status, newState)
        val manager = BleManager
        if (manager.isDebug) {
            LogUtils.d(
                "蓝牙连接:状态改变 status=" + status + " newState = " + newState +
                        " address=" + gatt.device.address +
                        "  bondState = " + service.readBondState() +
                        "  --- isConnection = " + service.isServiceReady() + " 对象:" + service.hashCode()
            )
        }
        when (newState) {
            // 未连接
            BluetoothProfile.STATE_DISCONNECTED -> {
                //  GattReady改变
                service.gattReady = false
                // A disconnect the service asked for: the pending timer is dropped and the service
                // closed, with no status-based handling.
                if (service.isDisconnecting) {
                    //  如果在已连接里面
                    service.cancelTimeoutJob()
                    service.close()
                } else {
                    // For an unrequested disconnect, status 0 or 8 closes normally, 19 calls
                    // close(true), and 133 or any other code reconnects unless the service is
                    // already ready.
                    when (status) {
                        // 8: 连接超时
                        BluetoothGatt.GATT_SUCCESS,
                        8 -> {
                            service.close()
                        }

                        // 19: 对端断开连接
                        19 -> {
                            service.close(true)
                        }

                        133 -> {
                            // 异常错误 133
                            if (!service.isServiceReady()) {
                                // 没有重连， 需要重连
                                service.reConnect()
                            }
                        }

                        else -> {
                            if (service.isServiceReady()) {
                                //  如果是重连
                                return
                            }
                            service.reConnect()
                        }
                    }
                }
            }
            // 连接中
            BluetoothProfile.STATE_CONNECTING -> {
            }
            // 已经连接
            BluetoothProfile.STATE_CONNECTED -> {
                // Recorded before the guards below, so it is set even when a duplicate connected
                // event is ignored.
                service.gattReady = true
                if (isDiscoveringServices) {
                    return
                }
                // Whatever timer is pending on the service is cancelled now that the link is up;
                // discoverServices installs its own timer next.
                service.cancelTimeoutJob()
                if (service.isServiceReady()) {
                    return
                }
                if (manager.isDebug) {
                    LogUtils.d(
                        "蓝牙连接:去发现服务 isMain:" + MainHandle.isMainThread() + " " + service +
                                " status=" + status + " newState = " + newState +
                                " address=" + gatt.device.address +
                                "  bondState = " + service.readBondState() +
                                "  --- isConnection = " + service.isServiceReady() +
                                " 对象:" + service.hashCode()
                    )
                }
                // Set before discovery is posted, so a second STATE_CONNECTED arriving meanwhile
                // stops at the check above.
                isDiscoveringServices = true
                // 需要发现服务，才算是连接成功
                if (!service.reconnecting) {
                    // The check is repeated inside the lock so two callbacks racing here raise
                    // maxReConnect only once. The lock is taken on the service.
                    synchronized(service) {
                        if (!service.reconnecting) {
                            service.apply {
                                // 这种状态改变的connect，我们加一次重连次数
                                maxReConnect = maxReConnect + stateChangeAddConnect
                            }
                            service.reconnecting = true
                        }
                    }
                }
                // A fresh IntRef starts at 0 and maxRetries is 1, so there is exactly one
                // discoverServices() call: the first pass makes it 1 (not > 1) and calls
                // discovery, and if the timer fires the next pass makes it 2 (> 1) and gives up
                // through retryDiscovery.
                discoverServices(
                    retryCount = Ref.IntRef(),
                    maxRetries = 1,
                    callback = this,
                    gatt = gatt,
                    service = service,
                    status = status,
                    newState = newState
                )
            }
            //  正在断开
            BluetoothProfile.STATE_DISCONNECTING -> {
            }

            else -> {
                // Any state value not handled above is treated like a failed connection unless the
                // service is already ready.
                if (service.isServiceReady()) {
                    return
                }
                service.reConnect()
            }
        }
    }

    /**
     * MTU改变回调。
     * 如果mtu更新成功，状态参数将设置为成功。
     */
    override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
        super.onMtuChanged(gatt, mtu, status)
        // Cancels the 2-second MTU timer set in onServicesDiscovered, so the timer and this
        // callback do not both finish the connection in the usual order.
        service.cancelTimeoutJob()
        // The negotiated value is stored even when it was not requested here.
        service.mtu = mtu
        if (BleManager.isDebug) {
            LogUtils.logData("蓝牙Mtu改变:mtu = $mtu,isRequestMtu = $isRequestMtu, status = $status,$service")
        }
        if (!isRequestMtu) {
            // 还没开始设置MTU
            return
        }
        //  MTU设置结束的回调
        finishConnection(gatt)
    }

    /**
     * 返回接收呼叫的RSSI
     *
     * @param gatt GATT客户端调用读的RSSI。
     * @param rssi （信号强度）如果RSSI本次读取成功，状态参数将设置为成功
     * @param status 成功的GATT操作
     */
    override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) {
        super.onReadRemoteRssi(gatt, rssi, status)
        // Stored and posted whatever the status.
        service.rssi = rssi
        BleLiveData.getInstance(service.deviceType).rssiChangeLiveData.post(service)
    }

    /**
     * 远程设备的服务相关联的远程服务的工作。
     * 如果成功发现服务，状态参数将设置为成功
     */
    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        super.onServicesDiscovered(gatt, status)
        // Cancels the discovery timer set in discoverWithRetry, so it does not start another pass.
        service.cancelTimeoutJob()
        isDiscoveringServices = false
        if (service.isServiceReady()) {
            return
        }
        if (BleManager.isDebug) {
            LogUtils.d(
                "蓝牙连接:已经发现服务 " +
                        service.toString() + " status=" + status + " ， address=" +
                        gatt.device.address + " ， bondState = " + service.readBondState() +
                        "  --- isConnection = " + service.isServiceReady() + " 对象:" + service.hashCode()
            )
        }
        // A discovery result from a different GATT object than the stored one replaces it, and the
        // old one is closed first.
        if (service.gatt != null && service.gatt != gatt) {
            // 新的gatt了，就关闭旧的
            if (BleManager.isDebug) {
                LogUtils.d(
                    "蓝牙连接:已经发现服务--新的GATT " +
                            service.toString() + " status=" + status + " ， address=" +
                            gatt.device.address + " ， bondState = " + service.readBondState() +
                            "  --- isConnection = " + service.isServiceReady() + " 对象:" + service.hashCode()
                )
            }
            service.closeGatt()
        }
        //  保存最新的Gatt
        service.gatt = gatt
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // 517 is requested. The value the peer actually agrees to arrives in onMtuChanged. A
            // false return means the request was not sent, so no MTU callback is awaited.
            if (gatt.requestMtu(517)) {
                // 发送MTU修改
                isRequestMtu = true
                // 2000毫秒后认为超时,超时后走正常连接(从"蓝牙Mtu改变"接收处，开始走)
                service.timeoutJob = taskLaunch(delayTime = 2000) {
                    if (service.isDisconnecting) {
                        service.reConnect()
                    } else {
                        // 当做MTU设置失败
                        finishConnection(gatt)
                    }
                }
            } else {
                // Cleared so a later, unrequested MTU change does not call finishConnection a
                // second time.
                isRequestMtu = false
                finishConnection(gatt)
            }
        } else {
            // Failed discovery goes straight to reconnect; finishConnection is not called.
            service.reConnect()
        }
    }

    companion object {
        internal fun discoverWithRetry(
            retryCount: Ref.IntRef,
            maxRetries: Int,
            callback: BleClientServiceCallback,
            gatt: BluetoothGatt,
            service: BleClientService,
            status: Int,
            newState: Int
        ) {
            // The IntRef is shared by every pass of one discovery sequence, so the count survives
            // re-entry from the timer; the pre-increment makes the first pass count as 1.
            val attempts = ++retryCount.element
            // Out of attempts: the discovery flag is cleared so a later STATE_CONNECTED may start
            // again, and the failure goes to retryDiscovery.
            if (attempts > maxRetries) {
                callback.isDiscoveringServices = false
                retryDiscovery(service, gatt)
                return
            }
            if (gatt.discoverServices()) {
                // This timer is what stops the attempt if onServicesDiscovered never arrives;
                // onServicesDiscovered cancels it through service.cancelTimeoutJob().
                service.timeoutJob = taskLaunch(delayTime = service.discoverServicesTimeOut) {
                    discoverServices(
                        retryCount = retryCount,
                        maxRetries = maxRetries,
                        callback = callback,
                        gatt = gatt,
                        service = service,
                        status = status,
                        newState = newState
                    )
                }
            } else {
                if (BleManager.isDebug) {
                    LogUtils.d(
                        "蓝牙连接:发现服务失败 isMain:" + MainHandle.isMainThread() + " " + service +
                                " status=" + status + " newState = " + newState +
                                " address=" + gatt.device.address +
                                "  bondState = " + service.readBondState() +
                                "  --- isConnection = " + service.isServiceReady() +
                                " 对象:" + service.hashCode()
                    )
                }
                // A discoverServices() call that was refused is handled like running out of
                // attempts, with no timer and no further pass.
                callback.isDiscoveringServices = false
                retryDiscovery(service, gatt)
            }
        }

        private fun retryDiscovery(service: BleClientService, gatt: BluetoothGatt) {
            // A reconnect is attempted only if the service allows one and the GATT link is already
            // down; otherwise the service's timeout handling is used.
            if (service.canReConnect() && isGattDisconnected(gatt)) {
                service.reConnect()
                return
            }
            service.timeOut()
        }

        /**
         * 在主线程发现服务
         */
        private fun discoverServices(
            retryCount: Ref.IntRef,
            maxRetries: Int,
            callback: BleClientServiceCallback,
            gatt: BluetoothGatt,
            service: BleClientService,
            status: Int,
            newState: Int
        ) {
            // Every discovery pass, including the one re-entered from the timeout, is posted
            // through MainHandle.runOnMain, so discoverServices() is issued from there rather than from
            // the binder callback thread.
            MainHandle.runOnMain {
                discoverWithRetry(
                    retryCount = retryCount,
                    maxRetries = maxRetries,
                    callback = callback,
                    gatt = gatt,
                    service = service,
                    status = status,
                    newState = newState
                )
            }
        }
    }
}
