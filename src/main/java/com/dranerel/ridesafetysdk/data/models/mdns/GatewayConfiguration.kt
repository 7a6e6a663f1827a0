/*
 * Contract exposing a gateway's ports, nullable address and non-null unique identifier.
 */
package com.dranerel.ridesafetysdk.data.models.mdns

interface GatewayConfiguration {
    fun ports(): GatewayPorts

    fun address(): String?

    fun uniqueIdentifier(): String
}
