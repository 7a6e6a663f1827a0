/*
 * Holds situational-logic values decoded from an RPC response with kotlinx.serialization.
 */
package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The wire keys kup, kdwn and delta fill the three floats, and each is null when its key is
 * absent.
 */
@Serializable
data class MachineVisionSituationalLogicResponse(
    @SerialName("kup")
    val risingRisk: Float? = null,
    @SerialName("kdwn")
    val fallingRisk: Float? = null,
    @SerialName("delta")
    val offset: Float? = null,
)
