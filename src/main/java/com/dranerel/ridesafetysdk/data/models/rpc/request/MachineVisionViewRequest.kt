/*
 * Serializable RPC request that pairs an optional mode number with an optional bar request.
 */
package com.dranerel.ridesafetysdk.data.models.rpc.request

import kotlinx.serialization.Serializable

@Serializable
data class MachineVisionViewRequest(
    val mode: Int? = null,
    val bar: MachineVisionBarRequest? = null,
)
