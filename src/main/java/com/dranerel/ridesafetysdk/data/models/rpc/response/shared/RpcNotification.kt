/*
 * Serializable JSON-RPC notification, generic over its result; result and error default to null
 * when absent.
 */
package com.dranerel.ridesafetysdk.data.models.rpc.response.shared

import kotlinx.serialization.Serializable

@Serializable data class RpcNotification<Result>(
    val method: String,
    val jsonrpc: String,
    val result: Result? = null,
    val error: RpcErrorResponse? = null
)
