/*
 * Builds a fixed JSON-RPC 2.0 error response once, then returns it typed to the caller's chosen
 * result type on each invoke.
 */
package com.dranerel.ridesafetysdk.data.models.rpc.response.shared

class RpcResponseException(id: String, message: String) {
    private val response: RpcResponse<Nothing>

    init {
        response = RpcResponse(
            id = id,
            jsonrpc = "2.0",
            error = RpcErrorResponse(
                code = -12768,
                message = message
            )
        )
    }
    /**
     * The cast holds because result is never set and stays null, so the stored response fits any
     * Result type.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <Result> invoke(): RpcResponse<Result> = response as RpcResponse<Result>

    companion object
}
