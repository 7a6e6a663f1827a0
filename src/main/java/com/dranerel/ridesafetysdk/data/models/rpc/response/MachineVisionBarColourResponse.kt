package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response model for the machine vision bar colours per level.
 */
@Serializable
data class MachineVisionBarColourResponse(
    @SerialName("Low")
    val low: List<Int>? = null,

    @SerialName("Med")
    val medium: List<Int>? = null,

    @SerialName("High")
    val high: List<Int>? = null
)
