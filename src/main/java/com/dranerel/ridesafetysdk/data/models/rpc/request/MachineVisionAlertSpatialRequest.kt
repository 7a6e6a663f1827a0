/*
 * Serializable request model with an optional enable flag and optional time, distance and speed
 * values.
 */
package com.dranerel.ridesafetysdk.data.models.rpc.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property enabled is serialized under the key "enable".
 */
@Serializable
data class MachineVisionAlertSpatialRequest(
    @SerialName("enable")  val enabled: Boolean? = null,
    val time:     Float? = null,
    val distance: Float? = null,
    val speed:    Float? = null
)
