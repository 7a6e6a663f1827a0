/*
 * Callback that receives the decoded response for one queued request id.
 */
package com.dranerel.ridesafetysdk.data.sources.rpc.tcp

import com.dranerel.ridesafetysdk.data.models.rpc.response.shared.RpcResponse

fun interface ResponseListener {
    fun onResponse(response: RpcResponse<*>)
}
