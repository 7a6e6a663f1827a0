/*
 * Keeps one BleLooper per device address and routes requests, received responses and
 * cached-message lookups to the looper for that address. The single instance is built lazily
 * through instanceLazy. onConnectionChanged is the only place loopers are created, restarted or
 * removed; until it has run for an address, the routing methods do nothing or return null, and
 * handleRequest posts a local failure. For BIKE clients a connection also starts repeated polling
 * and one-off reads, unless the shared paused flag is set.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import com.welranor.utils.other.coroutines.taskLaunch
import com.pelmenix.ebike.ble.BleConfig
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.ble.bluetooth.message.base.IMessage
import com.pelmenix.ebike.ble.bluetooth.service.BaseImplBleService
import java.util.UUID

class BleHandle private constructor() {

    /**
     * Set by pauseDevice and cleared at the start of initDefaultMsgRepet. It is one flag for all
     * devices, so pausing any device type stops the default messages on the next bike connection.
     */
    internal var paused = false

    init {
        if (BleManager.isDebug) LogUtils.w("蓝牙连接->BleHandle： init")
    }

    private fun removeLooper(address: String) {
        // MainHandle.checkMainThread() is called before the looper map is changed, here and in pauseDevice.
        MainHandle.checkMainThread()
        if (!BleManager.get().allowSimultaneous()) {
            // When simultaneous connections are not allowed, one disconnect stops and drops every
            // looper, not just the one for this address. The loop runs over a toList snapshot, and
            // the map is cleared after it.
            loopers.values.toList().forEach {
                it.stopLoop()
            }
            loopers.clear()
        } else {
            val looper = loopers.remove(address)
            looper?.stopLoop()
        }
    }

    /**
     * Keyed by device address; request.serviceName is looked up against the same keys.
     */
    private val loopers = LinkedHashMap<String, BleLooper>()

    /**
     * 重复发送一个命令
     */
    fun sendRequest(request: BleRequest, delay: Long) {
        // Does nothing when no looper exists for the request's serviceName.
        getLooper(request.serviceName)?.scheduleRepeat(request, delay)
    }

    /**
     * 分发接收到的蓝牙返回
     */
    fun dispatchValue(clientService: BaseImplBleService, value: IMessage, isRead: Boolean, uuid: UUID) {
        getLooper(clientService.address)?.dispatchResponse(value, isRead, uuid)
    }

    /**
     * 查找收到的消息(引用)
     */
    fun findMessage(request: BleRequest): IMessage? {
        // Unlike findMessageCopy, no copy() call is made on the cached message.
        return getLooper(request.serviceName)?.getCachedMessage(request.message)
    }

    /**
     * 查找收到的消息
     */
    fun findMessageCopy(request: BleRequest): IMessage? {
        return getLooper(request.serviceName)?.getCachedMessage(request.message)?.copy()
    }

    /**
     * 初始化默认需要的信息
     */
    fun initDefaultMsgs(client: BaseImplBleService?) {
        // Sends only when notify is enabled and the client's services are ready with no disconnect
        // asked for; otherwise this does nothing.
        if (BleConfig.isNotifyWork && client != null && client.isServiceReady() && !client.isDisconnectRequested) {
            // Each request is sent once, in this order, to the client's own looper.
            val looper = getLooper(client.address) ?: return
            looper.sendRequest(BleApi.CMD_F103.toRequest())
            looper.sendRequest(BleApi.CMD_F104.toRequest())
            looper.sendRequest(BleApi.POWER_DC_CURRENT.toRequest())
            looper.sendRequest(BleApi.ODO.toRequest())
        }
    }

    /**
     * 开始自动刷新数据
     */
    fun initDefaultMsgRepet(client: BaseImplBleService? = BleManager.get().currentService) {
        // Cleared before the checks, so a call that then sends nothing still unpauses.
        paused = false
        if (BleConfig.isNotifyWork && client != null && client.isServiceReady() && !client.isDisconnectRequested) {
            val looper = getLooper(client.address) ?: return
            // Scheduling runs in a launched task, so it may happen after this method returns.
            // F103, F104, HUMAN_POWER and MOTOR_POWER repeat every 1000, and ODO_RANGE and
            // DISPLAY_UNIT_TYPE every 10000.
            taskLaunch {
                looper.scheduleRepeat(BleApi.CMD_F103.toRequest(), 1000, false)
                looper.scheduleRepeat(BleApi.CMD_F104.toRequest(), 1000, false)
                looper.scheduleRepeat(BleApi.HUMAN_POWER.toRequest(), 1000, true)
                looper.scheduleRepeat(BleApi.MOTOR_POWER.toRequest(), 1000, true)
                looper.scheduleRepeat(BleApi.ODO_RANGE.toRequest(), 10000, true)
                looper.scheduleRepeat(BleApi.DISPLAY_UNIT_TYPE.toRequest(), 10000, true)
            }
        }
    }

    /**
     * 蓝牙链接变化时会调用这里
     */
    fun onConnectionChanged(client: BaseImplBleService) {
        if (client.isServiceReady()) {
            // On the first ready event a looper is created. On a repeated ready event the existing
            // looper is stopped first, so startLoop always begins from a stopped looper.
            if (loopers[client.address] == null) {
                loopers[client.address] = BleLooper(this, client.deviceType, client.address)
            } else {
                loopers[client.address]?.stopLoop()
            }
            if (BleManager.isDebug) LogUtils.d("蓝牙连接->BleHandle： ${client.deviceType} connect start")
            loopers[client.address]?.startLoop()
            // Repeating polls are scheduled before the one-off reads, and only for BIKE devices.
            if (!paused) {
                if (client.deviceType == DeviceType.BIKE) {
                    initDefaultMsgRepet(client)
                    initDefaultMsgs(client)
                }
            }
        } else {
            if (BleManager.isDebug) LogUtils.d("蓝牙连接->BleHandle： ${client.deviceType} ${client.address} connect stop")
            removeLooper(client.address)
        }
    }

    fun removeRequest(request: BleRequest) {
        getLooper(request.serviceName)?.removeRequest(request)
    }

    fun removeRepeatMsg(msg: IMessage) {
        getLooper(msg.toRequest().serviceName)?.removeRepeatMsg(msg)
    }

    /**
     * 分发一个请求
     */
    fun handleRequest(request: BleRequest): Boolean {
        // A null serviceName returns false with no failure posted. An empty one reaches the else
        // branch, because getLooper returns null for it, so a failure is posted.
        request.serviceName ?: return false
        val looper = getLooper(request.serviceName)
        return if (looper != null) {
            LogUtils.d("aaaaaaaaa 有Looper$looper")
            looper.sendRequest(request)
        } else {
            LogUtils.d("aaaaaaaaa 没有Looper$looper")
            request.postLocalFailure()
            false
        }
    }

    /**
     * 暂停某个设备的消息
     */
    fun pauseDevice(deviceType: DeviceType) {
        MainHandle.checkMainThread()
        paused = true
        loopers.values.forEach {
            if (it.deviceType == deviceType) it.stopLoop(isCancelJob = false)
        }
    }

    internal fun getLooper(address: String?): BleLooper? {
        // Null or empty addresses return null without touching the map.
        return if (address.isNullOrEmpty()) null else loopers[address]
    }

    companion object {
        /**
         * The private constructor makes this the only way to get an instance.
         */
        val instanceLazy by lazy {
            BleHandle()
        }

    }
}
