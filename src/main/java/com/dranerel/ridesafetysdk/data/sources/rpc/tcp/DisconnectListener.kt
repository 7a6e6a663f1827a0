/*
 * Callbacks for the outcome of a TcpClient disconnect attempt.
 */
package com.dranerel.ridesafetysdk.data.sources.rpc.tcp

interface DisconnectListener {
    fun onDisconnected()
    fun onError(throwable: Throwable)
}
