package com.dranerel.ridesafetysdk.data.models.rpc.response.shared

internal class RpcNotificationException<Result>(method: String, message: String) {
    /**
     * Carries only an error with the fixed code -22768 and version "2.0"; result stays null.
     */
    private val notification = RpcNotification<Result>(
        method = method,
        jsonrpc = "2.0",
        error = RpcErrorResponse(
            code = -22768,
            message = message
        )
    )

    operator fun invoke() = notification

    companion object
}
