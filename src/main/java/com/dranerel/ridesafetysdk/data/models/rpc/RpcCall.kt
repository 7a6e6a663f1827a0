package com.dranerel.ridesafetysdk.data.models.rpc

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.Callback
import com.dranerel.ridesafetysdk.data.models.rpc.request.shared.RpcRequest
import com.dranerel.ridesafetysdk.data.sources.rpc.tcp.ResponseListener
import com.dranerel.ridesafetysdk.data.sources.rpc.tcp.TcpClient

import java.io.IOException

class RpcCall<T>(
    private val client: TcpClient,
    private val request: RpcRequest,
    private val responseOverride: T? = null
) : Call<T> {
    /**
     * Listeners get every raw result before the callback fires, even when an override value is
     * returned.
     */
    private val resultListeners = mutableListOf<(T) -> Unit>()

    /**
     * Callbacks of this call, told of failures found after the device result (a follow-up request
     * that failed).
     */
    val errorListeners = mutableListOf<Callback<T>>()

    override fun addListener(listener: (T) -> Unit) {
        resultListeners.add(listener)
    }

    @Suppress("UNCHECKED_CAST")
    override fun enqueue(callback: Callback<T>) {
        errorListeners.add(callback)
        // The response listener is queued before the request is written, so a reply arriving
        // while the write is still being confirmed finds it.
        client.queue(request.id, ResponseListener { response ->
            response.result?.let {
                resultListeners.forEach { listener -> listener(it as T) }
                // When an override is set, the callback receives it instead of the device
                // result.
                responseOverride?.let { o -> callback.onSuccess(o) } ?: run {
                    callback.onSuccess(it as T)
                    return@ResponseListener
                } ?: callback.onFailure(
                    ClassCastException("Cannot cast result.")
                )
            } ?: response.error?.let {
                // A device error reaches the callback as an IOException formatted "code:
                // message".
                callback.onFailure(IOException("${it.code}: ${it.message}"))
                return@ResponseListener
            } ?: callback.onFailure(
                NullPointerException("Call must contain result or error.")
            )
        })
        val result = client.write(request)
        if (result?.isSuccess != true) {
            // Assumes a failed or null write result carries a cause; a null result throws here.
            callback.onFailure(result?.cause()!!)
        }
    }

    /**
     * Cancellation goes to the whole client, not just this request.
     */
    override fun cancel() = client.cancel()
}
