/*
 * Holds three optional float settings for an RPC request, serialized under the short JSON keys
 * kup, kdwn and delta; each defaults to null.
 */
package com.dranerel.ridesafetysdk.data.models.rpc.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MachineVisionSituationalLogicRequest (
    @SerialName("kup")
    val risingRisk:Float? = null,
    @SerialName("kdwn")
    val fallingRisk:Float? = null,
    @SerialName("delta")
    val offset:Float? = null,
)
