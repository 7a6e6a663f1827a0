/*
 * Port numbers for a device's NSD, RTSP, RPC and HTTP endpoints.
 */
package com.dranerel.ridesafetysdk.domain.connection.models

interface Ports {
    fun nsd(): Int

    fun rtsp(): Int

    fun rpc(): Int

    fun http(): Int
}
