/*
 * Holds a JSON-RPC response that carries a typed result or an error, and either one is null when
 * absent.
 */
package com.dranerel.ridesafetysdk.data.models.rpc.response.shared

import kotlinx.serialization.Serializable

@Serializable
data class RpcResponse<Result>(val id: String, val jsonrpc: String, val result: Result? = null, val error: RpcErrorResponse? = null)
