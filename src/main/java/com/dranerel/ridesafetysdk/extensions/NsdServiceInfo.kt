/*
 * Turns a resolved network service into a gateway configuration, taking the address and port from
 * the service and the MAC and three extra ports from its TXT attributes.
 */
package com.dranerel.ridesafetysdk.extensions

import android.net.nsd.NsdServiceInfo

import com.dranerel.ridesafetysdk.data.models.mdns.RideSafetyGatewayConfiguration

import kotlin.text.Charsets.UTF_8

internal fun NsdServiceInfo.asGatewayConfiguration(): RideSafetyGatewayConfiguration {
    val mac = attributes["MAC"]?.toString(UTF_8) ?: ""
    val ip = host?.hostAddress
    val port = port
    // An absent key gives null, but a value that is not a decimal number throws
    // NumberFormatException, for example "abc".
    val rtspPort = attributes["RTSP"]?.toUtf8Int()
    val socketPort = attributes["SOCKET"]?.toUtf8Int()
    val httpPort = attributes["HTTP"]?.toUtf8Int()
    return RideSafetyGatewayConfiguration(
        mac,
        ip,
        port,
        rtspPort,
        socketPort,
        httpPort
    )
}
