/*
 * Discovery events are the Started and Stopped singletons, plus the Found and Lost data classes,
 * which carry the GatewayConfiguration involved.
 */
package com.dranerel.ridesafetysdk.domain.connection.models

import com.dranerel.ridesafetysdk.data.models.mdns.GatewayConfiguration

interface DiscoveryState {
    object Started : DiscoveryState

    object Stopped : DiscoveryState

    data class Found(val configuration: GatewayConfiguration) : DiscoveryState

    data class Lost(val configuration: GatewayConfiguration) : DiscoveryState
}
