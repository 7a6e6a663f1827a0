package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Generic response model for machine vision alert spatial commands.
 */
@Serializable
data class MachineVisionAlertSpatialResponse(
    @SerialName("enable")
    val enabled: Boolean? = null,

    val time: Float? = null,
    val distance: Float? = null,
    val speed: Float? = null
)
