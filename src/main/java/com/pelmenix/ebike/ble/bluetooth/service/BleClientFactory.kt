/*
 * Returns a Bluetooth client service for a device: the pooled client with the same address is
 * reused when there is one, and a new BleClientService is built otherwise. A pooled client that is
 * ready and not disconnecting goes straight back to the caller. Any other pooled client gets the
 * new scan flag and device and is started again. The caller's callback sits in a local that is set
 * to null after its first call, so it fires at most once. When the chosen client is still
 * disconnecting, start is put off to an IO coroutine that waits on the client's monitor and then
 * starts it on the main thread.
 */
package com.pelmenix.ebike.ble.bluetooth.service

import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import com.welranor.utils.other.coroutines.newIoScope
import com.welranor.utils.other.coroutines.getDefaultExceptionHandler
import com.welranor.utils.other.coroutines.mainDispatcher
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.BleManager
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 蓝牙客户端Service创建工厂
 */
object BleClientFactory {

    /**
     * 创建客户端
     * @param isToScan 是否需要等待扫描回来之后才进行连接
     * @param maxReConnect 最大重连次数
     * @param resultCall 连接回调
     */
    fun createClient(
        device: BleDevice,
        isToScan: Boolean,
        maxReConnect: Int,
        resultCall: ((BaseImplBleService?, Throwable?) -> Unit)?
    ): BaseImplBleService {
        // Every return path of the body must yield a service object.
        return run {
            // Stays null unless a pooled client is reused; the null check below then decides
            // whether a new client is built.
            var result: BaseImplBleService? = null
            // Local copy that the wrappers below clear after calling it, so a later connect result
            // cannot reach the caller a second time.
            var resultCall = resultCall
            // 蓝牙连接:复用蓝牙连接对象 BleClientService
            val oldClient =
                BleClientPool.instance().findByAddress(device.address)
            // 是否重新连接的  可能在连接的时候，还在使用
            var isReCall = false
            // 定义一个递归的回调，只有再重连的时候才用对外的回掉
            fun reCall() {
                // Chaining is only needed for a reused client, since a new client already got call
                // as its connectCallback. The old callback runs first, so when createClient is
                // called twice for one address, both callers get the result.
                if (oldClient != null && isReCall) {
                    val oldCall = oldClient.connectCallback
                    oldClient.connectCallback = { s, t ->
                        oldCall?.invoke(s, t)
                        // 可能重新连接不成功，那回调方法这次还没有调用，就要直接调用
                        resultCall?.invoke(s, t)
                        resultCall = null
                    }
                }
            }
            //需要对外的回掉
            val call: ((BaseImplBleService?, Throwable?) -> Unit) =
                { c, t ->
                    resultCall?.invoke(c, t)
                    resultCall = null
                }
            if (oldClient != null) {
                // 可能连接  重连的方法还在运行中
                if (BleManager.isDebug) {
                    LogUtils.d("蓝牙连接:复用蓝牙连接对象 BleClientService 信息：${oldClient} 对象:${oldClient.hashCode()}")
                }
                // 正在关闭中抢救一下，本次连接不阻止 他 的运行了 本次取消
                if (oldClient.isServiceReady() && !oldClient.isDisconnecting) {
                    // Early exit: nothing is restarted, and maxReConnect is not updated on this
                    // path.
                    resultCall?.invoke(oldClient, null)
                    return@run oldClient
                } else {
                    // The reused client keeps its identity; only the scan flag and device change,
                    // and isReCall turns on the chaining in reCall.
                    oldClient.isToScan = isToScan
                    oldClient.device = device
                    // 复用
                    result = oldClient
                    isReCall = true
                }
            }
            if (result == null) {
                // new 一个客户端对象
                result = BleClientService(
                    BleManager.get().bluetoothAdapter!!,
                    device,
                    isToScan,
                    maxReConnect,
                    connectCallback = call
                )
            }
            //设置最大重连次数
            result.maxReConnect = maxReConnect
            // 等待旧连接处理完成后再接上回调
            if (result.isDisconnecting && result is BleClientService) {
                val bleClient = result
                bleClient.onConnectReset()
                // Cancelling any earlier pending job leaves at most one deferred start per client.
                bleClient.pendingJob?.cancel()
                // Handler for the waiting job: a cancellation still attaches the caller's
                // callback, and other errors are only printed.
                val context = EmptyCoroutineContext + CoroutineExceptionHandler { _, e ->
                    if (e is CancellationException) {
                        if (BleManager.isDebug) {
                            LogUtils.d("蓝牙连接:等待关闭时候Job被取消了：${oldClient} 对象:${oldClient?.hashCode() ?: 0}")
                        }
                        // 任务被取消时也要接上外部回调
                        reCall()
                    } else e.printStackTrace()
                }
                // Runs on an IO scope because the wait below blocks its thread.
                bleClient.pendingJob = newIoScope().launch(
                    if (context[CoroutineExceptionHandler] == null && getDefaultExceptionHandler() != null) context + getDefaultExceptionHandler()!! else context
                ) {
                    delay(0)
                    val startTime = System.currentTimeMillis()
                    // The flag is checked under the lock, so a disconnect that has already
                    // finished does not lead to a wait; otherwise the thread blocks until the
                    // client's monitor is notified.
                    synchronized(bleClient) {
                        // 如果还在等待断开，就阻塞在这里，直到被唤醒
                        if (bleClient.isDisconnecting) (bleClient as java.lang.Object).wait()
                    }
                    // 回到主线程处理
                    withContext(mainDispatcher()) {
                        // The callback is attached before start() so the result of the new
                        // connection reaches this caller.
                        reCall()
                        // Start runs on the main dispatcher, then pendingJob is cleared so a later
                        // createClient finds no job to cancel.
                        bleClient.start()
                        bleClient.pendingJob = null
                    }
                    MainHandle.logIfSlow("Scope launchXCache", startTime)
                }
                // Covers cancellation while the job is still waiting, when the caller's callback
                // must still be attached.
                bleClient.pendingJob?.invokeOnCompletion { e ->
                    if (e is CancellationException) reCall()
                }
            } else {
                // The client is not disconnecting, so the callback is attached and start runs at
                // once on the calling thread.
                reCall()
                result.start()
            }
            // Returned at once even when start is put off; the connect outcome arrives only
            // through the callback.
            result
        }
    }

}
