/*
 * Builds an error-only RpcNotification for the given method and message once, and returns that
 * same object on each invoke.
 */
package com.dranerel.ridesafetysdk.data.models.rpc.response.shared

internal class RpcNotificationException(method: String, message: String) {
    private val notification = RpcNotification<Nothing>(
        method = method,
        jsonrpc = "2.0",
        error = RpcErrorResponse(
            code = -22768,
            message = message
        )
    )

    /**
     * The cast adds no runtime check: result is never set and stays null, so any Result type fits.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <Result> invoke(): RpcNotification<Result> = notification as RpcNotification<Result>

    companion object
}
