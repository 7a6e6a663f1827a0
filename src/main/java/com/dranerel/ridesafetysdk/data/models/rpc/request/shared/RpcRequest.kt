package com.dranerel.ridesafetysdk.data.models.rpc.request.shared

import kotlinx.serialization.Serializable

// Basic Request
@Serializable
data class RpcRequest (
    val id: String,
    val method: String,
    val jsonrpc: String = "2.0",
    val params: List<String>? = null
)
