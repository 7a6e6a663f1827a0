/*
 * Serializes outgoing BLE requests for one device type and address onto a single IO loop, and
 * matches incoming responses to the requests waiting on them. Callers use sendRequest or
 * scheduleRepeat. Retry-enabled requests land in msgQueue and repeats land in repeatMsgs. The loop
 * started by startLoop drains normal messages before repeats, spaces sends by deviceType.delay,
 * and sleeps on waitLock when both queues are empty. Sent messages that expect a callback wait in
 * waitingMsgs until dispatchResponse matches them by hex content, or until a timeout on a
 * HandlerThread retries or fails them. stopLoop fails every request still held in the three
 * queues.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.asyncX
import com.welranor.utils.other.coroutines.newScope
import com.welranor.utils.other.coroutines.cancelJobs
import com.welranor.utils.other.coroutines.launchX
import com.welranor.utils.other.coroutines.isCancelled
import com.welranor.utils.other.coroutines.taskLaunch
import com.welranor.utils.other.coroutines.taskLaunchIO
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.ble.bluetooth.message.base.IMessage
import com.pelmenix.ebike.ble.bluetooth.service.BleClientPool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import java.util.LinkedList
import java.util.UUID

/**
 * 蓝牙消息发送循环
 */
class BleLooper(handle: BleHandle, val deviceType: DeviceType, val address: String) {
    /**
     * Loop任务
     */
    private var loopJob: Job? = null

    /**
     * 指令处理
     */
    private var bleHandle: BleHandle = handle

    /**
     * 是否已经停止
     */
    private var stopped: Boolean = false

    /**
     * 协程管理类
     */
    private var scope: CoroutineScope = newScope()
    /**
     * 消息发送队列
     */
    private var msgQueue = LinkedList<BleHandleMsg>()
    /**
     * 等待的通知
     */
    private val waitLock = Object()
    /**
     * 需要重复发送的消息队列
     */
    private var repeatMsgs = LinkedList<BleHandleMsg>()
    /**
     * 等待回调的消息队列
     */
    private var waitingMsgs = LinkedList<BleHandleMsg>()
    /**
     * 等待回调消息处理器
     */
    private var callHandler: Handler? = null
    /**
     * 最近消息缓存
     */
    private val messageCache = mutableMapOf<String, IMessage>()
    /**
     * Restarts the loop. Any earlier loop job is cancelled first, so only one loop per instance
     * drains the queues. When not connected, no loop is started.
     */
    fun startLoop() {
        loopJob?.cancel()
        if (!isConnected()) return
        // The loop blocks on waitLock between messages, so it runs on an IO thread, never on main.
        loopJob = taskLaunchIO {
            if (BleManager.isDebug) {
                LogUtils.w(
                    "蓝牙连接->BleLooper：蓝牙Loop任务已经开启 $deviceType $address"
                )
            }
            // The loop ends once the service for this address is gone or no longer ready.
            // Queued work is then failed through stopLoop.
            while (isConnected()) {
                // Each message is dispatched in its own coroutine, so the loop does not wait for
                // the send result; the spacing between sends comes only from the delays below.
                val msg = pollNextMsg()
                msg?.let {
                    getScope().asyncX {
                        dispatchMsg(msg.first, msg.second)
                    }
                }
                // With deviceType.delay of 100 ms, a wake-up 30 ms after waiting began sleeps
                // another 70 ms, while a wait of 250 ms continues at once. The emptiness check is
                // repeated inside waitLock, so a notifyAll issued between the two checks is not
                // lost.
                if (isQueueEmpty()) {
                    val time = System.currentTimeMillis()
                    synchronized(waitLock) {
                        if (isQueueEmpty()) runCatching { waitLock.wait() }
                    }
                    val spend = System.currentTimeMillis() - time
                    if (spend < deviceType.delay) {
                        delay(deviceType.delay - spend)
                    }
                } else {
                    delay(deviceType.delay)
                }
            }
            // Reached when the connection check fails. The queued, repeat and waiting requests all
            // get a local failure, but this job is not cancelled from inside itself.
            stopLoop(false)
            if (BleManager.isDebug) {
                LogUtils.w(
                    "蓝牙连接->BleLooper：蓝牙Loop任务已经结束 $deviceType $address"
                )
            }
        }
    }

    /**
     * 结束loop
     *
     * @param isCancelJob 是否取消Loop任务
     */
    fun stopLoop(isCancelJob: Boolean = true) {
        // The notifyAll wakes a loop blocked in wait(), which job cancellation alone does not
        // interrupt, so the loop reaches its next delay and ends there.
        if (isCancelJob) {
            synchronized(waitLock) {
                runCatching {
                    waitLock.notifyAll()
                }
            }
            loopJob?.cancel()
            loopJob = null
        }
        // Cancels pending dispatch and repeat-timer coroutines, then quits the timeout thread;
        // ensureHandler creates a new one on the next send that needs a callback.
        getScope().cancelJobs()
        callHandler?.removeCallbacksAndMessages(null)
        callHandler?.looper?.quit()
        callHandler = null
        // Each message still pending in the three queues gets a local failure callback. The loop
        // walks a copy and then replaces the list, so the list is not changed while it is being
        // iterated.
        msgQueue.toList().forEach {
            // 本地模型回调失败
            it.finishRequest()
        }
        msgQueue = LinkedList()
        repeatMsgs.toList().forEach {
            it.finishRequest()
        }
        repeatMsgs = LinkedList()
        waitingMsgs.toList().forEach {
            it.finishRequest()
        }
        waitingMsgs = LinkedList()
    }

    /**
     * 处理消息
     *
     * @param isRepetAdd 是否是重复加入的消息
     * @param message 需要处理的消息
     */
    private fun dispatchMsg(isRepetAdd: Boolean, message: BleHandleMsg): Boolean {
        // When request.isCompleted is false the message is written; otherwise the characteristic
        // is read. In both cases the result is the boolean returned by BleManager.
        val result = if (!message.request.isCompleted) {
            // 蓝牙发送消息
            BleManager.get().sendMessage(
                message.message.type,
                message.message,
                message.request.serviceUuid,
                message.request.characteristicUuid,
                message.request.tag
            )
        } else {
            // 蓝牙读取数据
            BleManager.get()
                .readMessage(
                    message.message.type,
                    message.request.serviceUuid,
                    message.request.characteristicUuid,
                    message.request.tag
                )
        }
        if (result) {
            // Only messages that expect a callback go to waitingMsgs. A timeout message carrying
            // this instance is posted, so the handler retries or fails it unless dispatchResponse
            // removes it within request.timeout ms.
            if (message.request.hasCallback()) {
                // 要回调的消息，添加到队列内
                synchronized(waitingMsgs) {
                    waitingMsgs.add(message)
                }
                // 发送超时时间(启动超时检测)
                ensureHandler()
                callHandler?.let {
                    val msg = it.obtainMessage()
                    msg.obj = message
                    msg.what = MSG_ID_RESPONSE_TIMEOUT
                    it.sendMessageDelayed(msg, message.request.timeout)
                }
            }
        } else {
            // 发送失败
            message.finishRequest()
        }
        // 重复进行的消息，发送完成后，一定时间后，再次发送
        if (isRepetAdd && !stopped) {
            // A repeat message goes back into repeatMsgs after getDelay() ms, whether this send
            // succeeded or not, so it keeps cycling while connected. With a delay of 0 it is
            // re-added at once and spaced only by the loop's deviceType.delay.
            getScope().launchX {
                delay(message.getDelay())
                if (isConnected() && !isStopped()) {
                    synchronized(repeatMsgs) {
                        repeatMsgs.add(message)
                    }
                    synchronized(waitLock) {
                        runCatching {
                            waitLock.notifyAll()
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * 确保回调处理器的存在
     */
    private fun ensureHandler() {
        // The timeout thread is created lazily and shared by all waiting messages; stopLoop quits
        // it and clears callHandler.
        if (callHandler == null) {
            val thread = HandlerThread("BleLoop:Call")
            thread.start()
            callHandler = object : Handler(thread.getLooper()) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    when (msg.what) {
                        MSG_ID_RESPONSE_TIMEOUT -> {
                            // 消息回调超时
                            val message = msg.obj as BleHandleMsg
                            // retryCount starts at 1 for the first send. With request.retryCount
                            // 3, timeouts at counts 1 and 2 resend the request and the timeout at
                            // count 3 fails it, so there are three sends in all. A null
                            // request.retryCount acts as 1, so the first timeout fails the request
                            // without a retry.
                            synchronized(waitingMsgs) {
                                waitingMsgs.remove(message)
                            }
                            // 判断是否重试
                            if (message.getRetryCount() < (message.request.retryCount ?: 1)) {
                                // 正常重试
                                message.setRetryCount(message.getRetryCount() + 1)
                                if (BleManager.isDebug) {
                                    LogUtils.d(
                                        "蓝牙消息：->BleLooper：消息回调超时,正在重试${message.message}"
                                    )
                                }
                                // The retry passes through routeMsg again, so it is checked once
                                // more against isMessageAllowed and is then either queued or sent
                                // directly.
                                routeMsg(message)
                            } else {
                                // 请求失败
                                message.finishRequest()
                                if (BleManager.isDebug) {
                                    LogUtils.d("蓝牙消息：->BleLooper：消息回调超时${message.message}")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理指令
     *
     * @param bleHandle 本地指令
     */
    private fun routeMsg(
        bleHandle: BleHandleMsg
    ) {
        // 本次消息类型可以进行收发信箱
        if (BleManager.get().isMessageAllowed(bleHandle.request.message.type)) {
            // Retry-enabled messages go through the loop's queue. Others are dispatched directly
            // in a coroutine, outside the loop's spacing, and fail locally when the connection is
            // gone.
            if (bleHandle.request.isRetryEnabled) {
                // 消息开启重试
                enqueueMsg(bleHandle)
            } else {
                // 异步发送消息
                if (isConnected()) {
                    getScope().asyncX {
                        dispatchMsg(false, bleHandle)
                    }
                } else {
                    bleHandle.finishRequest()
                }
            }
        } else {
            bleHandle.finishRequest()
        }
    }

    /**
     * 将消息放入消息队列,等待蓝牙loop发送
     */
    private fun enqueueMsg(bleHandleMsg: BleHandleMsg) {
        // Nothing is queued while not connected. Immediate messages go to the head of msgQueue,
        // and the notifyAll wakes a loop waiting on empty queues.
        if (isConnected()) {
            synchronized(msgQueue) {
                if (bleHandleMsg.isImmediate) {
                    msgQueue.add(0, bleHandleMsg)
                } else {
                    msgQueue.add(bleHandleMsg)
                }
            }
            synchronized(waitLock) {
                runCatching {
                    waitLock.notifyAll()
                }
            }
        }
    }

    /**
     * 获取下一条消息,获取同时会从队列移除
     *
     * @return 第一个参数代表是否是重复的消息,第二个参数代表消息本身
     */
    private fun pollNextMsg(): Pair<Boolean, BleHandleMsg>? {
        // 优先普通消息
        var msg = synchronized(msgQueue) { msgQueue.removeFirstOrNull() }
        if (msg != null) {
            return false to msg
        }
        // 重复消息最后
        msg = synchronized(repeatMsgs) { repeatMsgs.removeFirstOrNull() }
        // Normal messages always come before repeats, so a steady stream in msgQueue holds repeats
        // back until it drains. The true flag tells dispatchMsg to reschedule the message.
        if (msg != null) {
            return true to msg
        }
        return null
    }

    // region    Scope
    /**
     * 获取协程管理类
     */
    private fun getScope(): CoroutineScope {
        runBlocking {

        }
        // 异步执行器是否关闭
        if (scope.isCancelled()) {
            // If the scope reports cancelled, a new one replaces it, so later sends and repeat
            // timers can still launch.
            scope = newScope()
        }
        return scope
    }

    // endregion Scope

    // region    提供的方法

    // region   发送指令

    /**
     * 往蓝牙发送消息
     *
     * @param request 蓝牙指令请求
     */
    fun sendRequest(request: BleRequest): Boolean {
        // A request for another device type is rejected with false and gets no failure callback.
        if (request.message.type != deviceType) {
            return false
        }
        // // 消息类型不允许的话,本地返回错误
        if (BleManager.get().isMessageAllowed(request.message.type)) {
            val bleHandleMsg = BleHandleMsg(request)
            // 可执行的
            if (request.isRetryEnabled && !request.isCompleted) {
                // A retry-enabled write returns true once queued, and its outcome arrives later
                // through the request's callbacks. Everything else is dispatched synchronously on
                // the caller's thread and returns the send result.
                enqueueMsg(bleHandleMsg)
                return true
            } else {
                return if (isConnected()) {
                    // 发送数据
                    dispatchMsg(false, bleHandleMsg)
                } else {
                    // 连接丢失
                    request.postLocalFailure()
                    false
                }
            }
        } else {
            // 本地连接失败错误回调
            request.postLocalFailure()
            return false
        }
    }

    /**
     * 往蓝牙发送重复消息
     *
     * @param request 请求
     * @param delay 重复时间间隔
     * @param isImmediately 是否立即执行
     */
    fun scheduleRepeat(
        request: BleRequest,
        delay: Long? = null,
        isImmediately: Boolean = false
    ) {
        if (request.message.type != deviceType) {
            return
        }
        // 消息类型不允许的话,本地返回错误
        if (BleManager.get().isMessageAllowed(request.message.type)) {
            if (!stopped) {
                val message = BleHandleMsg(request)
                if (delay != null) {
                    message.setDelay(delay)
                }
                // A request whose message equals one already waiting in repeatMsgs is ignored.
                synchronized(repeatMsgs) {
                    val find = repeatMsgs.firstOrNull {
                        it.message == request.message
                    }
                    if (find != null) {
                        return
                    }
                }
                // The exception handler given here reports a local failure for the request if this
                // coroutine throws.
                getScope().launchX(CoroutineExceptionHandler { _, _ ->
                    message.finishRequest()
                }) {
                    // isImmediately skips only the first interval. Later repeats always wait
                    // getDelay().
                    if (!isImmediately) delay(message.getDelay())
                    // The connection and stop state are checked again after the wait, so a repeat
                    // scheduled before a disconnect is not added.
                    if (isConnected() && !isStopped()) {
                        synchronized(repeatMsgs) {
                            if (message.isImmediate) {
                                repeatMsgs.add(0, message)
                            } else {
                                repeatMsgs.add(message)
                            }
                        }
                        synchronized(waitLock) {
                            runCatching {
                                waitLock.notifyAll()
                            }
                        }
                    }
                }
            }
        }
    }

    // endregion 发送指令

    // region   接收指令,与对应的发送消息指令匹配

    /**
     * 接收蓝牙消息响应
     *
     * @param value 蓝牙响应数据
     * @param isRead 数据是否是读取得到
     */
    fun dispatchResponse(value: IMessage, isRead: Boolean, uuid: UUID) {
        // Responses are keyed by their hex form. The latest value for each key is cached for
        // getCachedMessage, and a response matches only waiting messages whose own hex is the
        // same.
        val title = value.toHex()
        synchronized(messageCache) {
            messageCache[title] = value
        }
        var bleHandle: BleHandleMsg? = null
        // LiveData observers for this message type receive every response, whether or not it
        // matches a waiting request.
        BleLiveData.getInstance(value.type).getLiveData(value)?.post(value)
        synchronized(waitingMsgs) {
            // 包含该数据的消息
            val messages = waitingMsgs.filter {
                it.message.toHex() == title
            }
            // Of several waiting messages with the same hex, only the earliest added is answered.
            // The rest stay in waitingMsgs for later responses or for their own timeouts.
            if (messages.isNotEmpty()) {
                // 每次只回调一个消息
                bleHandle = messages[0]
                waitingMsgs.remove(bleHandle)
                if (messages.size> 1 && BleManager.isDebug) {
                    var msg = ""
                    messages.forEach {
                        if (it != bleHandle) msg += " , ${it.message}"
                    }
                    // 存在多个相同的消息
                    LogUtils.d(
                        "蓝牙消息：->BleLooper：多个消息未被回调,等待下次回调"
                                + " $title  数量： ${messages.size-1},msg=$msg"
                    )
                }
            }
        }
        // The timeout is removed before delivery, so the handler does not also retry or fail a
        // request that was answered.
        bleHandle?.let {
            // 移除超时检测
            callHandler?.removeMessages(MSG_ID_RESPONSE_TIMEOUT, it)
            it.deliverResponse(BleResponse(true, false, value))
        }
    }
    /**
     * 获取对应指令的最新数据
     *
     * @return 可能为空
     */
    fun <T : IMessage> getCachedMessage(cmd: T): T? {
        // Looks up the cache by cmd's hex and returns null when nothing was cached under that key.
        return messageCache[cmd.toHex()] as? T
    }

    // endregion 接收指令

    // region   取消回调
    /**
     * 关闭该请求的队列与回调
     */
    fun removeRequest(request: BleRequest) {
        // Removes the request by identity from msgQueue and waitingMsgs and cancels the timeouts
        // of the waiting ones. No failure callback is posted, and repeatMsgs is left untouched.
        synchronized(msgQueue) {
            msgQueue.removeAll { it.request === request }
        }
        synchronized(waitingMsgs) {
            waitingMsgs.removeAll {
                if (it.request === request) {
                    callHandler?.removeMessages(MSG_ID_RESPONSE_TIMEOUT, it)
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * 在重复队列移除消息
     *
     * @param msg 指令
     */
    fun removeRepeatMsg(msg: IMessage) {
        // Matches by IMessage equality, so every repeat for an equal message is removed, whichever
        // request it came from.
        synchronized(repeatMsgs) {
            repeatMsgs.removeAll {
                it.message == msg
            }
        }
    }

    // endregion 取消回调

    // endregion 提供的方法

    // region   各种状态
    /**
     * 消息队列是否为空
     *
     * @return 是否空的
     */
    private fun isQueueEmpty(): Boolean {
        // The loop waits only when both queues are empty.
        return msgQueue.isEmpty() && repeatMsgs.isEmpty()
    }

    /**
     * 是否已经停止
     */
    fun isStopped(): Boolean {
        return stopped
    }

    /**
     * 是否处于连接状态
     */
    private fun isConnected(): Boolean {
        // Connected here means the pool holds a service for this address whose services are ready
        // for messages.
        val service = BleClientPool.instance().findByAddress(address)
        return service != null && service.isServiceReady()
    }

    // endregion 各种状态

    companion object {

        /**
         * 请求的响应回调已经超时
         */
        const val MSG_ID_RESPONSE_TIMEOUT = 10
    }

    /**
     * As a data class, equality and hashing come from request alone, so two wrappers of the same
     * request count as equal in the list removals. isImmediate holds only for a sent request with
     * no repeat delay, and such a message is put at the head of its queue.
     */
    private data class BleHandleMsg(val request: BleRequest) {
        /**
         * 实际请求的消息
         */
        val message = request.message

        /**
         * 当前重试的次数
         */
        private var retryCount = 1

        /**
         * 重复发送的间隔
         */
        private var delay: Long = 0

        /**
         * 是否立即发出的消息
         * 只针对重复multi的消息
         */
        val isImmediate: Boolean
            get() = request.isSent && delay == 0L

        fun getRetryCount(): Int {
            return retryCount
        }

        fun getDelay(): Long {
            return delay
        }

        fun setDelay(delay: Long) {
            this.delay = delay
        }

        fun setRetryCount(retryCount: Int) {
            this.retryCount = retryCount
        }

        /**
         * 请求回调
         */
        fun deliverResponse(data: BleResponse) {
            request.postResponse(data)
        }
        /**
         * 关闭该消息队列
         */
        fun finishRequest() {
            // Queued, repeat and waiting messages that fail inside the looper report it through
            // this call as a local failure of their request.
            request.postLocalFailure()
        }
    }
}
