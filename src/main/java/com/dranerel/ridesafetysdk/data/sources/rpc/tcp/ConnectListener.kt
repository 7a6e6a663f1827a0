/*
 * Callbacks for the outcome of a TcpClient connect attempt.
 */
package com.dranerel.ridesafetysdk.data.sources.rpc.tcp

interface ConnectListener {
    fun onConnected()
    fun onError(throwable: Throwable)
}
