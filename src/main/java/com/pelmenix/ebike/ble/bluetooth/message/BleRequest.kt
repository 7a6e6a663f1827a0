/*
 * Carries one message to BleHandle and delivers the reply to an optional callback on the main
 * thread. send treats a BikeMessage with a non-empty value as a write. Any other request stays a
 * read, whose response and cacheResponse return the stored message, and with cacheEnabled a stored
 * message answers at once without going to BleHandle. awaitResponse turns the callback into a
 * suspension that cancels the request if the coroutine is cancelled.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.welranor.utils.other.MainHandle
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.base.IMessage
import com.pelmenix.ebike.ble.bluetooth.service.BleClientPool
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.UUID

class BleRequest(msg: IMessage) {
    var message: IMessage = msg
        private set
    private var callback: ((BleResponse) -> Unit)? = null
    var isSent = false
        private set
    var isCompleted = false

    var isRetryEnabled = true
    var successOnly = true
    var cacheEnabled = false
    var tag: String? = null
    var retryCount: Int? = null
    var serviceUuid: UUID? = null
    var characteristicUuid: UUID? = null
    var timeout = 2000L

    fun postResponse(data: BleResponse) {
        // The callback is read when the main-thread task runs, so a cancel() made before then
        // drops the reply.
        MainHandle.runOnMain {
            callback?.invoke(data)
        }
    }

    fun postLocalFailure() {
        MainHandle.runOnMain {
            // With successOnly, a write reports failure with no message, while a read reports the
            // stored copy flagged as cache and still not a success.
            callback?.invoke(if(successOnly) response else BleResponse(false, false, null))
        }
    }

    fun cancel() {
        BleHandle.instanceLazy.removeRequest(this)
        callback = null
    }


    val cacheResponse: BleResponse get() {
        return if (!isSent) {
            BleResponse(false, true, BleHandle.instanceLazy.findMessage(this))
        } else {
            BleResponse(false, false, null)
        }
    }

    val response: BleResponse get() {
        return if (!isSent) {
            BleResponse(false, true, BleHandle.instanceLazy.findMessageCopy(this))
        } else {
            BleResponse(false, false, null)
        }
    }

    /**
     * 服务名称
     */
    val serviceName: String? get() {
        return tag.takeUnless { it.isNullOrEmpty() } ?: BleClientPool.instance().findConnected(message.type)?.address
    }

    fun hasCallback(): Boolean = callback != null


    fun send(call: ((BleResponse) -> Unit)? = null): BleRequest {
        callback = call
        (message as? BikeMessage)?.let {
            if (it.value.isNotEmpty()) {
                isSent = true
                // Sending works on a copy; emptying the original means a template reused without a
                // new value is treated as a read.
                message = it.copy()
                it.value = byteArrayOf()
            }
        }
        // Writes never take this shortcut, because response returns no message once isSent is set.
        if (cacheEnabled) {
            val response = this.response
            if (response.msg != null) {
                MainHandle.runOnMain {
                    call?.invoke(response)
                }
                return this
            }
        }
        BleHandle.instanceLazy.handleRequest(this)
        return this
    }

    suspend fun awaitResponse(): BleResponse =
        suspendCancellableCoroutine { continuation ->
            send(SuspendRequestCallback(continuation))
            continuation.invokeOnCancellation {
                cancel()
            }
        }

}
